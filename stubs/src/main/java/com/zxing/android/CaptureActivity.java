// Stand-in for the zxing QR scanner screen (there is no camera here): the code's text is typed into a field, and
// "确定" returns RESULT_OK with it in the String extra "result", as a scan would.
package com.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("扫一扫");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		final EditText code = new EditText(this);
		code.setHint("二维码内容");
		root.addView(code);
		Button ok = new Button(this);
		ok.setText("确定");
		root.addView(ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK, new Intent().putExtra("result", code.getText().toString()));
				finish();
			}
		});
		setContentView(root);
	}
}
