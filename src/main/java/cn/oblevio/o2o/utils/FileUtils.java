package cn.oblevio.o2o.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 外部存储（SD 卡）上的文件操作，路径以 getSDPATH() 为根。
 */
public class FileUtils {
	private String SDPATH = Environment.getExternalStorageDirectory() + "/";

	public String getSDPATH() {
		return SDPATH;
	}

	public boolean isSDCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public boolean isDirectory(String absPath) {
		return new File(absPath).isDirectory();
	}

	public File createSDDir(String dirName) {
		File dir = new File(SDPATH + dirName);
		dir.mkdirs();
		return dir;
	}

	public boolean delSDFile(String fileName) {
		return new File(SDPATH + fileName).delete();
	}

	/** 删除已有的同名文件后新建，成功返回 true */
	public boolean createFileByDeleteOldFileIfNeeded(String absPath) {
		File file = new File(absPath);
		if (file.exists()) {
			file.delete();
		}
		try {
			return file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
