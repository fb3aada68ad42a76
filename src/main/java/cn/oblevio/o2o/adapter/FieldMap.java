package cn.oblevio.o2o.adapter;

import android.view.View;

/**
 * Binds the value of a row's JSON key to the view refId of the row, through the ValueFix type.
 * Override fix to change the value or to work on the row view.
 */
public class FieldMap {
	private String key;
	private int refId;
	private String type;

	public FieldMap(String key, int refId) {
		this(key, refId, null);
	}

	public FieldMap(String key, int refId, String type) {
		this.key = key;
		this.refId = refId;
		this.type = type;
	}

	/**
	 * o is the row's value of key, jo the row JSONObject; the value returned is bound to refId.
	 */
	public Object fix(View itemV, Integer position, Object o, Object jo) {
		return o;
	}

	public String getKey() {
		return key;
	}

	public int getRefId() {
		return refId;
	}

	public String getType() {
		return type;
	}
}
