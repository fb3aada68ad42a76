package cn.oblevio.o2o.utils;

/**
 * Access point to the setting; the values themselves come from ConfigService.
 */
public class ConfigUtils {
	private static final ConfigUtils instance = new ConfigUtils();

	public static ConfigUtils getInstance() {
		return instance;
	}
}
