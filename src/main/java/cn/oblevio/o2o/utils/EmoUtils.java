/*
 * Switches an input area between an emoji panel and the soft keyboard for one or more bound
 * EditTexts. ed_cur tracks the field that last gained focus, or the first bound field until then.
 * togle and hide flip the panel container's visibility and show or hide the keyboard for that
 * field. The EmojiconsFragment is placed into the container id on the first togle. bind must run
 * before togle or hide, since both use ed_cur, and each bind replaces the single callBack.
 */
package cn.oblevio.o2o.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rockerhieu.emojicon.EmojiconsFragment;

import java.util.Timer;
import java.util.TimerTask;

public class EmoUtils {
    EmojiconsFragment eFragment;
    private InputMethodManager imm;
    private Activity activity;
    private FragmentManager supportFragmentManager;
    private int flEmoId;
    private View fl_emo;
    private TouchCallBack callBack;
    private EditText ed_cur;

    /**
     * @param flEmoId 占位容器ID
     * @param fl_emo  占位容器
     */
    public EmoUtils(Activity act, FragmentManager supportFragmentManager, int flEmoId, View fl_emo) {
        this.activity = act;
        this.supportFragmentManager = supportFragmentManager;
        this.flEmoId = flEmoId;
        this.fl_emo = fl_emo;
        initimm();
    }

    public void bind(TouchCallBack callBack, EditText... editText) {
        for (int i = 0; i < editText.length; i++) {
            // Only the first field of a call seeds ed_cur, and only when nothing is current yet,
            // so a later bind keeps the existing current field.
            if (ed_cur == null) {
                ed_cur = editText[0];
            }
            initView(editText[i], callBack);
        }
    }

    private void initView(final EditText editText, final TouchCallBack callBack) {
        this.callBack = callBack;
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ed_cur = (EditText) view;
                }
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A press on the field closes an open panel; returning false below lets the
                // EditText still take the touch for focus and cursor placement.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (fl_emo.getVisibility() == View.VISIBLE) {
                        fl_emo.setVisibility(View.GONE);
                    }

                }
                if (callBack != null) callBack.onTouch(view);
                return false;
            }
        });

    }

    public interface TouchCallBack {
        public void onTouch(View view);
    }

    public void togle() {

        if (eFragment == null) {
            eFragment = new EmojiconsFragment();
            // Created and committed only once; later toggles just change the container's
            // visibility.
            supportFragmentManager.beginTransaction().replace(flEmoId, eFragment).commit();
        }
        if (fl_emo.getVisibility() == View.VISIBLE) {
            fl_emo.setVisibility(View.GONE);
            onShowSolfKeyBoard(ed_cur);
        } else {
            fl_emo.setVisibility(View.VISIBLE);
            onHideKeyBoard(ed_cur);
        }

    }

    public void hide() {
        if (fl_emo.getVisibility() == View.VISIBLE) {
            fl_emo.setVisibility(View.GONE);
            onShowSolfKeyBoard(ed_cur);
        }
    }


    private void initimm() {
        if (imm == null) {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }


    private Context getActivity() {
        return activity;
    }


    public void onShowSolfKeyBoard(final EditText et_sendmessage) {

        initimm();
        et_sendmessage.requestFocus();
        // The keyboard is requested 300 ms after focus, on the Timer's own thread, and the timer
        // is cancelled after its single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                imm.showSoftInput(et_sendmessage, InputMethodManager.SHOW_IMPLICIT);
                timer.cancel();
            }
        }, 300);
        // Replaces the touch listener set in initView: a touch now forces the keyboard and hides
        // the panel only if showSoftInput reports success.
        et_sendmessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean isOpen = imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                if (isOpen) {
                    fl_emo.setVisibility(View.GONE);
                }
                if (callBack != null) callBack.onTouch(view);
                return false;
            }
        });
    }

    public void onHideKeyBoard(EditText et_sendmessage) {
        initimm();
        imm.hideSoftInputFromWindow(et_sendmessage.getWindowToken(), 0); // 强制隐藏键盘
    }

    public EditText getEdCur() {
        return ed_cur;
    }
}
