/*
 * Renders a View into a PNG under a folder on external storage, on a background thread, and
 * reports the result on the main thread through CallBack. saveView stores the callback and starts
 * MyThread, whose constructor draws the view into a bitmap on the calling thread; run then checks
 * storage, creates the folder and writes the file. Results travel as Message objects to a handler
 * on the main looper, which calls onSuccess or onFailure on the callback stored at delivery time.
 * Context and callBack live on the shared instance and are replaced by each call, so an
 * overlapping second saveView takes over the first one's result and media refresh.
 */
package cn.oblevio.o2o.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * View保存成图片类,保存完会通过自己的CallBack返回保存后<br>
 * 文件的名字、包含后缀，如xx.jpg、xx.png等等<br>
 * 文件的路径path、包含文件名，如/mnt/sdcard/test.jpg<br>
 * 
 * 使用方法：<br>
 * <code>viewSaveUtil = ViewSaveUtil.getInstance(this);</code> <br>
 * <code>viewSaveUtil.saveView(view, new ViewSaveUtil.CallBack() {<br>
 *			<br>&nbsp;&nbsp;&nbsp;@Override<br>
 *			<br>&nbsp;&nbsp;&nbsp;public void onSuccess(String fileName, String path) {<br>
 *				<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Toast.makeText(MainActivity.this, "保存成功,文件名:" + fileName, Toast.LENGTH_LONG).show();<br>
 *				<br>&nbsp;&nbsp;&nbsp;}<br>
 *			<br>&nbsp;&nbsp;&nbsp;@Override<br>
 *			<br>&nbsp;&nbsp;&nbsp;public void onFailure(String reason) {<br>
 *				<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Toast.makeText(MainActivity.this, "保存失败:" + reason, Toast.LENGTH_LONG).show();<br>
 *			<br>&nbsp;&nbsp;&nbsp;}<br>
 *		<br>&nbsp;&nbsp;&nbsp;});     
 *		<br>&nbsp;&nbsp;&nbsp;finish();<br>}</code>
 */
public class ViewSaveUtil {
	private static ViewSaveUtil instance;

	private Context context;
	/**
	 * Folder relative to the external storage root; MyThread's file path and createDirIfNotExist
	 * both build on it, so they stay in step.
	 */
	private String dir = "/oblevio";
	private CallBack callBack;

	private ViewSaveUtil() {
	}

	public static ViewSaveUtil getInstance(Context context) {
		if (instance == null)
			instance = new ViewSaveUtil();
		// The context is overwritten on every call, and refreshPicture uses whichever context was
		// set last.
		instance.context = context;
		return instance;
	}

	/**
	 * 传进来一个View，将View转换成Bitmap，保存到SD卡，保存成功后返回<br>
	 * 保存成功后会通过MediaStore刷新相册<br>
	 * 
	 * @param view
	 * @param callBack
	 */
	public void saveView(View view, CallBack callBack) {
		// The callback is stored before the null check so that the failure for a null view still
		// reaches it, delivered through the handler after saveView has returned.
		this.callBack = callBack;
		if (view == null) {
			sendFailureMessage("error:view == null");
			return;
		}
		MyThread th = new MyThread(view);
		th.start();
	}

	/**
	 * 将view转换为Bitmap
	 * 
	 * @param view
	 * @return
	 */
	private Bitmap convertViewBitmap(View view) {
		// The drawing cache is copied into a new ARGB_8888 bitmap of the same size, so the worker
		// thread writes its own bitmap rather than the view's cache. A null cache makes MyThread
		// report the conversion failure.
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache(true);
		Bitmap bitmap = view.getDrawingCache();

		if (bitmap == null) {
			return null;
		}
		int bmpSrcWidth = bitmap.getWidth();
		int bmpSrcHeight = bitmap.getHeight();

		Bitmap bmpDest = Bitmap.createBitmap(bmpSrcWidth, bmpSrcHeight,
				Bitmap.Config.ARGB_8888);
		if (bmpDest != null) {
			Canvas canvas = new Canvas(bmpDest);
			// Using the same rectangle for source and destination copies the cache pixel for pixel
			// with no scaling.
			Rect rect = new Rect(0, 0, bmpSrcWidth, bmpSrcHeight);
			canvas.drawBitmap(bitmap, rect, rect, null);
		}
		return bmpDest;
	}

	/**
	 * 按当前时间生成图片路径,有SD卡时放在SD卡下,否则放在数据目录下
	 * 
	 * @return 图片的全路径
	 */
	private String getFilePath() {
		// The timestamp has one-second resolution, so two calls within the same second produce the
		// same path.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss");
		String dateStr = sf.format(new Date());
		String fileName = String.format("/oblevio/shop/%s.png", dateStr);
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		String path;
		if (sdCardExist) {
			// Falls back to the data directory when external storage is not mounted.
			path = Environment.getExternalStorageDirectory() + fileName;
		} else {
			path = Environment.getDataDirectory() + fileName;
		}
		return path;
	}

	/**
	 * 创建目录,如果目录已经存在返回true<br>
	 * 
	 * @return 创建成功或者目录已经存在返回true，否则false
	 */
	private boolean createDirIfNotExist() {
		boolean result = true;
		String path = Environment.getExternalStorageDirectory() + dir;
		File file = new File(path);
		// mkdirs also creates any missing parent folders; an existing path counts as success.
		if (!file.exists()) {
			result = file.mkdirs();
		}
		return result;
	}

	/**
	 * 让系统更新图库<br>
	 * 
	 * @param path
	 */
	private void refreshPicture(String path) {
		try {
			// Example: ".../oblevio/123.png" gives "123.png".
			String fileName = path.substring(path.lastIndexOf("/") + 1,
					path.length());
			// Copies the saved file into the media store under its file name as the title; a
			// FileNotFoundException is only printed, and the scan broadcast below is still sent.
			MediaStore.Images.Media.insertImage(context.getContentResolver(),
					path, fileName, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		context.sendBroadcast(new Intent(
				"android.intent.action.MEDIA_SCANNER_SCAN_FILE",
				Uri.parse("file://" + path)));
	}

	/**
	 * Bound to the main looper, so callbacks run on the UI thread even though MyThread sends the
	 * messages; what 0 means failure and 1 means success, and with no callback set the message is
	 * dropped.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				if (callBack != null) {
					Bundle data = msg.getData();
					callBack.onFailure(data.getString("reason"));
				}
			} else if (msg.what == 1) {
				if (callBack != null) {
					Bundle data = msg.getData();
					callBack.onSuccess(data.getString("fileName"),
							data.getString("path"));
				}
			}
		}

	};

	/**
	 * 发送失败的Message,回调onFailure
	 * 
	 * @param reason
	 */
	private void sendFailureMessage(String reason) {
		Bundle data = new Bundle();
		data.putString("reason", reason);
		Message msg = Message.obtain();
		msg.what = 0;
		msg.setData(data);
		handler.sendMessage(msg);
	}

	/**
	 * 发送成功的Message,回调onSuccess
	 * 
	 * @param path
	 */
	private void sendSuccessMessage(String path) {
		Bundle data = new Bundle();
		// For a path ending in "/oblevio/1700000000000.png" the file name is "1700000000000.png".
		String fileName = path
				.substring(path.lastIndexOf("/") + 1, path.length());
		data.putString("fileName", fileName);
		data.putString("path", path);
		Message msg = Message.obtain();
		msg.what = 1;
		msg.setData(data);
		handler.sendMessage(msg);
	}

	/**
	 * 回调
	 */
	public interface CallBack {
		/**
		 * 保存成功回调<br>
		 * fileName是保存后图片文件名,包含后缀，如：xx.jpg / xx.png<br>
		 * path是保存后图片的全路径，包含文件名：如/mnt/sdcard/xxx.jpg<br>
		 * 
		 * @param fileName
		 * @param path
		 */
		void onSuccess(String fileName, String path);

		/***
		 * 保存失败回调<br>
		 * reason是失败原因<br>
		 * 
		 * @param reason
		 */
		void onFailure(String reason);
	}

	/**
	 * 保存bitmap到SD卡
	 * 
	 * @param bitmap
	 *            图片
	 * @param path
	 *            要保存的路径
	 */
	private boolean saveBitmap(Bitmap bitmap, String path) {
		if (bitmap == null) {
			return false;
		}
		boolean result = true;
		File file = new File(path);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
				result = false;
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Carries the bitmap captured at construction into the background work.
	 */
	private class MyThread extends Thread {
		private Bitmap bitmap;

		// Runs on the caller's (UI) thread, where the view may be drawn.
		public MyThread(View view) {
			this.bitmap = convertViewBitmap(view);
		}

		@Override
		public void run() {
			if (bitmap == null) {
				sendFailureMessage("view转换为Bitmap失败");
				return;
			}
			// Only a mounted external storage is accepted; read-only or absent storage ends with a
			// failure message.
			boolean sdCardExist = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
			if (!sdCardExist) {
				sendFailureMessage("sdCard不存在");
				return;
			}
			// The name comes from the current time in milliseconds, e.g. "1700000000000.png", so
			// saves in different milliseconds get different files.
			String fileName = System.currentTimeMillis() + ".png";
			String path = Environment.getExternalStorageDirectory()
					+ String.format("%s/%s", dir, fileName);

			if (!createDirIfNotExist()) {
				sendFailureMessage("创建文件" + path + "失败");
				return;
			}

			boolean isSaveSuccess = saveBitmap(bitmap, path);
			if (isSaveSuccess) {
				// The success message is sent before the media store refresh, so onSuccess can run
				// on the main thread while the gallery is still being updated on this worker
				// thread.
				sendSuccessMessage(path);
				refreshPicture(path);
			} else {
				sendFailureMessage("保存文件失败");
			}

		}
	}
}
