// Stands in for dhroid's PhotoUtil: camera, gallery and crop intents, and reading their pictures.
package net.duohuo.dhroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoUtil {

	/** Camera (the picture is written to out) with cameraCode, or the gallery with pickCode. */
	public static void getPhoto(Activity activity, boolean takePhoto, int cameraCode, int pickCode, File out) {
		if (takePhoto) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
			activity.startActivityForResult(intent, cameraCode);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			activity.startActivityForResult(intent, pickCode);
		}
	}

	/** Crops the camera picture at path into path (request zoomCode); returns path. */
	public static String onPhotoFromCamera(Activity activity, int zoomCode, String path, int width, int height, int aspect) {
		crop(activity, zoomCode, Uri.fromFile(new File(path)), path, width, height, aspect);
		return path;
	}

	/** Crops the picked picture into path (request zoomCode). */
	public static void onPhotoFromPick(Activity activity, int zoomCode, String path, Intent data, int width, int height, int aspect) {
		if (data != null && data.getData() != null) {
			crop(activity, zoomCode, data.getData(), path, width, height, aspect);
		}
	}

	private static void crop(Activity activity, int zoomCode, Uri in, String path, int width, int height, int aspect) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(in, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspect);
		intent.putExtra("aspectY", aspect);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		activity.startActivityForResult(intent, zoomCode);
	}

	/** Scales the picture at path to fit width x height and writes it back as JPEG of that quality. */
	public static File onPhotoZoom(String path, int width, int height, int quality) {
		File file = new File(path);
		Bitmap bitmap = getLocalImage(file, width, height);
		if (bitmap != null) {
			float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
					Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
			try {
				OutputStream out = new FileOutputStream(file);
				scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	/** Decodes the file, sampled down to about width x height; null when it is no picture. */
	public static Bitmap getLocalImage(File file, int width, int height) {
		if (file == null || !file.exists()) {
			return null;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
		int sample = 1;
		while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		opts = new BitmapFactory.Options();
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
	}

	/** Copies the picture of a gallery or camera result to targetPath; null if there is none. */
	public static String getPhotoFromData(Activity activity, String targetPath, Intent data) {
		if (data == null || data.getData() == null) {
			return null;
		}
		try {
			InputStream in = activity.getContentResolver().openInputStream(data.getData());
			OutputStream out = new FileOutputStream(targetPath);
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			out.close();
			return targetPath;
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The file path of a file: or media content: uri, or null. */
	public static String getRealPathFromURI(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
