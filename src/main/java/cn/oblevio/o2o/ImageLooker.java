package cn.oblevio.o2o;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.oblevio.o2o.utils.JsonModelUtils;
import cn.oblevio.o2o.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.dhroid.util.ViewUtil;

/**
 * Shows images one to a page, from the extra IMAGES (a list of ItemImage as JSON) at INDEX.
 * A list's rows register their images with addItem and size and arm them with bind: a tap opens
 * the images of the screen from the one tapped.
 */
public class ImageLooker extends BaseActivity {
	public static final String IMAGES = "IMAGES";
	public static final String INDEX = "INDEX";

	public static class ItemImage {
		public String url;
		public Integer width;
		public Integer height;
	}

	/** The images of the last screen that registered one, and that screen. */
	private static final ArrayList<ItemImage> items = new ArrayList<ItemImage>();
	private static int owner;

	public static void addItem(Activity activity, ItemImage item) {
		if (owner != System.identityHashCode(activity)) {
			owner = System.identityHashCode(activity);
			items.clear();
		}
		if (indexOf(items, item.url) < 0) {
			items.add(item);
		}
	}

	/**
	 * Hides border without a url; else sizes img to width x height dp, no wider than maxWidth px
	 * (its own size when unknown), and opens the viewer on a tap. The row binds the image itself.
	 */
	public static void bind(View border, View img, final String url, Integer width, Integer height, int maxWidth) {
		if (TextUtils.isEmpty(url)) {
			border.setVisibility(View.GONE);
			return;
		}
		border.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams lp = img.getLayoutParams();
		if (width == null || height == null || width == 0 || height == 0) {
			lp.width = lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			int[] wh = Utils.toWH(dip2px(img.getContext(), width), dip2px(img.getContext(), height), maxWidth,
					Integer.MAX_VALUE);
			lp.width = wh[0];
			lp.height = wh[1];
		}
		img.setLayoutParams(lp);
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<ItemImage> list = items;
				int index = indexOf(list, url);
				if (index < 0) {
					ItemImage item = new ItemImage();
					item.url = url;
					list = new ArrayList<ItemImage>();
					list.add(item);
					index = 0;
				}
				Intent intent = new Intent(v.getContext(), ImageLooker.class);
				intent.putExtra(IMAGES, JsonModelUtils.toJson(list));
				intent.putExtra(INDEX, index);
				v.getContext().startActivity(intent);
			}
		});
	}

	private static int indexOf(List<ItemImage> list, String url) {
		for (int i = 0; i < list.size(); i++) {
			if (TextUtils.equals(list.get(i).url, url)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("查看图片");
		final List<ItemImage> list = JsonModelUtils.modelFrom(getIntent().getStringExtra(IMAGES));
		ViewPager vp = new ViewPager(this);
		vp.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return list == null ? 0 : list.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView img = new ImageView(ImageLooker.this);
				ViewUtil.bindView(img, list.get(position).url, "POST_IMG_TYPE");
				container.addView(img);
				return img;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		vp.setCurrentItem(getIntent().getIntExtra(INDEX, 0));
		setContentView(vp);
	}
}
