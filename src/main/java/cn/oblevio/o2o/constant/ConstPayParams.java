package cn.oblevio.o2o.constant;

/**
 * Payment account parameters. The debug console switches between the development and the
 * production pair. Placeholders: no real keys ship with the app.
 */
public class ConstPayParams {
	public static final String APPID_DEV = "YOUR_PAY_APPID_DEV";
	public static final String APPSECRET_DEV = "YOUR_PAY_APPSECRET_DEV";
	public static final String APPID_PRODUCE = "YOUR_PAY_APPID";
	public static final String APPSECRET_PRODUCE = "YOUR_PAY_APPSECRET";
	public static String APPID = APPID_DEV;
	public static String APPSECRET = APPSECRET_DEV;
}
