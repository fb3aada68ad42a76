/*
 * Builds a loading dialog from a layout with a message label, and keeps one cached instance per
 * helper that is shown and hidden through App.get().runInUi. getLoad can also be called directly
 * for a fresh dialog. Each call rebinds textView to that dialog's label, so post changes the text
 * of the most recently built one.
 */
package cn.oblevio.o2o.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.R;

public class DialogUtils {

    private TextView textView;
    private Context context;
    private Dialog loadDialog;

    public DialogUtils(Context context) {
        this.context = context;
    }

    //加载样式一
    public Dialog getLoad(String msg) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        // post depends on getLoad having run first, since textView is only assigned here.
        textView = (TextView) v.findViewById(R.id.textView1);
        if (msg != null) {
            textView.setText(msg);
        }
        Dialog loadingDialog = new Dialog(context, R.style.style_dialog_loading);
        // Back can cancel it but touches outside cannot, and zero window animations make it appear
        // and vanish without animation.
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(v);
        loadingDialog.getWindow().setGravity(Gravity.CENTER);
        loadingDialog.getWindow().setWindowAnimations(0);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }


    //更新加载框文字内容
    public void post(final String text) {
        App.get().runInUi(new Runnable() {
            @Override
            public void run() {
                textView.setText(text);
            }
        });
    }


    public Dialog getLoad() {
        return getLoad("加载中..");
    }

    public void showLoad() {
        App.get().runInUi(new Runnable() {
            @Override
            public void run() {
                // Built once, on the UI thread, and reused across show and hide.
                if (loadDialog == null) {
                    loadDialog = getLoad();
                }
                loadDialog.show();
            }
        });
    }

    public void hideLoad() {
        App.get().runInUi(new Runnable() {
            @Override
            public void run() {
                if (loadDialog != null) {
                    // Dismissed, so no window is left with the activity; showLoad shows it again.
                    loadDialog.dismiss();
                }
            }
        });
    }
}
