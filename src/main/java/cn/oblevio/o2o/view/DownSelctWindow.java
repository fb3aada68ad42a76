package cn.oblevio.o2o.view;

import android.widget.PopupWindow;

/**
 * A drop-down selection window. PostDetail only declares a field of this type.
 */
public class DownSelctWindow extends PopupWindow {
}
