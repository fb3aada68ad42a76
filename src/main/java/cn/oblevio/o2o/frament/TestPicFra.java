/*
 * Empty support Fragment with no behavior of its own.
 */
package cn.oblevio.o2o.frament;

import android.support.v4.app.Fragment;

public class TestPicFra extends Fragment{
}
