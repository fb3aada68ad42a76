package cn.oblevio.o2o.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.dhroid.net.JSONUtil;

/**
 * The nested replies of one reply, a line each ("nick 回复 nick: text"); a tap on a line hands its
 * item to onItemClick. The lines of each reply are kept, with those added here, until clear(), so
 * that rebinding a row keeps what was added.
 */
public class ReplyView extends LinearLayout {

	public interface onItemClick {
		void click(ReplyView replyView, View view, JSONObject item);
	}

	private static Map<Integer, List<JSONObject>> cache = new HashMap<Integer, List<JSONObject>>();
	private Integer replyId;
	private List<JSONObject> items;
	private onItemClick click;

	public ReplyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** longClick and max are not used: the one caller passes none and 0 (all lines). */
	public void bind(Integer replyId, JSONArray replys, onItemClick click, onItemClick longClick, int max) {
		this.replyId = replyId;
		this.click = click;
		items = cache.get(replyId);
		if (items == null) {
			items = new ArrayList<JSONObject>();
			for (int i = 0; replys != null && i < replys.length(); i++) {
				items.add(replys.optJSONObject(i));
			}
			cache.put(replyId, items);
		}
		removeAllViews();
		for (JSONObject item : items) {
			addLine(item);
		}
		setVisibility(items.isEmpty() ? GONE : VISIBLE);
	}

	public Integer getReplyId() {
		return replyId;
	}

	public void addItem(JSONObject item) {
		items.add(item);
		addLine(item);
		setVisibility(VISIBLE);
	}

	public static void clear() {
		cache.clear();
	}

	private void addLine(final JSONObject item) {
		String to = JSONUtil.getString(item, "to_user2");
		TextView tv = new TextView(getContext());
		tv.setText(JSONUtil.getString(item, "create2_by") + (to == null ? "" : " 回复 " + to) + ": "
				+ JSONUtil.getString(item, "text"));
		tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (click != null) {
					click.click(ReplyView.this, v, item);
				}
			}
		});
		addView(tv);
	}
}
