package cn.oblevio.o2o.utils;

import cn.oblevio.o2o.App;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the setting assets/config.properties through the application's AssetManager.
 */
public class ConfigService {
	public static final String FILE = "config.properties";
	private static ConfigEntity config;

	/**
	 * Reads the setting once (ConstUrl and App's start both ask for it). Returns false when there
	 * is no application yet or the setting cannot be read.
	 */
	public static boolean init() {
		if (config != null) {
			return true;
		}
		if (App.get() == null) {
			return false;
		}
		try {
			InputStream in = App.get().getAssets().open(FILE);
			try {
				Properties p = new Properties();
				p.load(in);
				config = new ConfigEntity(p);
				return true;
			} finally {
				in.close();
			}
		} catch (Exception e) {
			LogUtils.log("config", FILE + ": " + e);
			return false;
		}
	}

	public static ConfigEntity getConfig() {
		return config;
	}
}
