package cn.oblevio.o2o.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that checks its own input: never empty, at least minLen characters, and a mobile
 * number when its type is Phone. A failed check shows the reason on the field.
 */
public class CheckEdit extends EditText {

	public enum EditType {
		Phone
	}

	private EditType editType;
	private int minLen;

	public CheckEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEditType(EditType editType) {
		this.editType = editType;
	}

	public void setMinLen(int minLen) {
		this.minLen = minLen;
	}

	public boolean check() {
		String text = getText().toString().trim();
		String error = null;
		if (text.length() == 0) {
			error = "不能为空";
		} else if (editType == EditType.Phone && !text.matches("1\\d{10}")) {
			error = "手机号格式错误";
		} else if (text.length() < minLen) {
			error = "至少" + minLen + "个字符";
		}
		setError(error);
		return error == null;
	}
}
