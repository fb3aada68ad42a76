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
	private onItemClick longClick;

	public ReplyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * @param longClick called on a long press of a line, may be null
	 * @param max       the most lines shown, 0 for all
	 */
	public void bind(Integer replyId, JSONArray replys, onItemClick click, onItemClick longClick, int max) {
		this.replyId = replyId;
		this.click = click;
		this.longClick = longClick;
		items = cache.get(replyId);
		if (items == null) {
			items = new ArrayList<JSONObject>();
			for (int i = 0; replys != null && i < replys.length(); i++) {
				items.add(replys.optJSONObject(i));
			}
			cache.put(replyId, items);
		}
		removeAllViews();
		for (int i = 0; i < items.size() && (max <= 0 || i < max); i++) {
			addLine(items.get(i));
		}
		setVisibility(getChildCount() == 0 ? GONE : VISIBLE);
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
		if (longClick != null) {
			tv.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					longClick.click(ReplyView.this, v, item);
					return true;
				}
			});
		}
		addView(tv);
	}
}
