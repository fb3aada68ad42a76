package cn.oblevio.o2o.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * 读取资料扩展项（assets/tree.json，男女各一棵树），读一次后缓存。
 */
public class TreeUtil {

	public interface TreeCallBack {
		void onSuccess(AppTree rootMan, AppTree rootWoman);
	}

	private static class Trees {
		AppTree man;
		AppTree woman;
	}

	private static Trees trees;

	public static void init(Context context, TreeCallBack callBack) {
		synchronized (TreeUtil.class) {
			if (trees == null) {
				try {
					Reader reader = new InputStreamReader(context.getAssets().open("tree.json"), "UTF-8");
					trees = new Gson().fromJson(reader, Trees.class);
					reader.close();
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		}
		callBack.onSuccess(trees.man, trees.woman);
	}
}
