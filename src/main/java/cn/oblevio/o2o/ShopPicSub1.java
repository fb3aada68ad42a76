package cn.oblevio.o2o;

import android.os.Bundle;
import android.text.TextUtils;

import cn.oblevio.o2o.utils.JsonModelUtils;

import java.util.ArrayList;

import net.duohuo.dhroid.net.JSONUtil;

import org.json.JSONObject;

/**
 * Shows a shop message's or comment's pictures ({img_url, img_name} each) handed over by
 * putData, from the one at pos; the title is its img_name when it has one.
 */
public class ShopPicSub1 extends ImageLooker {
	private static ArrayList<JSONObject> data = new ArrayList<JSONObject>();
	private static int pos;

	public static void putData(ArrayList<JSONObject> list, int index) {
		data = list;
		pos = index;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ArrayList<ItemImage> list = new ArrayList<ItemImage>();
		for (JSONObject jo : data) {
			ItemImage item = new ItemImage();
			item.url = JSONUtil.getString(jo, "img_url");
			list.add(item);
		}
		getIntent().putExtra(IMAGES, JsonModelUtils.toJson(list));
		getIntent().putExtra(INDEX, pos);
		super.onCreate(savedInstanceState);
		String name = pos < data.size() ? JSONUtil.getString(data.get(pos), "img_name") : null;
		if (!TextUtils.isEmpty(name)) {
			setTitle(name);
		}
	}
}
