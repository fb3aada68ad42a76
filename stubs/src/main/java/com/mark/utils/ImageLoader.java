// Stand-in for the app library's image loader: hands the loads on to Universal-Image-Loader (which App sets up).
package com.mark.utils;

import android.widget.ImageView;

public class ImageLoader {
	public enum Type {
		LIFO
	}

	private static ImageLoader instance;

	public static synchronized ImageLoader getInstance(int threadCount, Type type) {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public void loadImage(String uri, ImageView imageView) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView);
	}
}
