/*
 * Activity whose button opens a number-picker popup, passing it the display TextView and an
 * initial value parsed from that view's text.
 */
package cn.oblevio.o2o.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.oblevio.o2o.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import net.simonvt.numberpicker.NumberPickerPopupWindow;

public class DialogSample extends Activity {

	private TextView mNumberDisplay;
	static final int NUMBER_DIALOG_ID = 0;
    private NumberPickerPopupWindow dataPopupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);
		
		init();
		findViewById(R.id.btnDialog).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                    try {
                        // Empty text opens the picker with no initial value; otherwise the text
                        // must match the yyyy年MM月dd日 HH时mm分 pattern to be parsed.
                        if (!mNumberDisplay.getText().toString().equals("")) {
                            dataPopupWindow = new NumberPickerPopupWindow(DialogSample.this, mNumberDisplay, new SimpleDateFormat("yyyy年MM月dd日 HH时mm分").parse(mNumberDisplay.getText().toString()));
                        } else {
                            dataPopupWindow = new NumberPickerPopupWindow(DialogSample.this, mNumberDisplay, null);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    dataPopupWindow.setAnimationStyle(R.style.AnimationPreview);
                    // Anchored to the bottom centre of the activity's root layout with no offset;
                    // update() then refreshes the popup already shown.
                    dataPopupWindow.showAtLocation(findViewById(R.id.activity_dialog), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    dataPopupWindow.update();  
			}
		});
	}

	private void init(){
		mNumberDisplay = (TextView) findViewById(R.id.numberDisplay);
	}

}
