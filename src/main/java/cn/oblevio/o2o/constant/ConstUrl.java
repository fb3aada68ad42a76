package cn.oblevio.o2o.constant;

import cn.oblevio.o2o.utils.ConfigEntity;
import cn.oblevio.o2o.utils.ConfigService;

/**
 * The server addresses. The RAW_* fields hold hosts and ports, first from the setting
 * (assets/config.properties through ConfigService), then as the debug console edits them;
 * reset() derives the others from them. get(path, type) gives the full URL of a call: uploads go
 * to the picture host, every other type to the API host.
 */
public class ConstUrl {
	public enum TYPE {
		APP, Auth, Forum, Meiron, Upload
	}

	public static String RAW_HOST = "localhost";
	public static String RAW_PIC_HOST = "localhost";
	public static String RAW_PUSH_HOST = "localhost";
	public static String RAW_ALIPAY_IP = "localhost";
	public static int RAW_HOST_PORT = 18080;
	public static int RAW_PIC_PORT = 18080;
	public static int RAW_PUSH_PORT = 25222;
	public static int RAW_ALIPAY_PORT = 18080;

	/** "http://host" */
	public static String HOST;
	/** ":port/" */
	public static String HOST_PORT;
	/** "http://host:port/" */
	public static String PIC_HOST;
	public static String PUSH_HOST;
	public static int PUSH_PORT;
	public static boolean LOG_ENABLE;

	static {
		if (ConfigService.init()) {
			ConfigEntity config = ConfigService.getConfig();
			RAW_HOST = config.getHost();
			RAW_HOST_PORT = config.getPort();
			RAW_PIC_HOST = config.getPic_host();
			RAW_PIC_PORT = config.getPic_port();
			RAW_PUSH_HOST = config.getPush_host();
			RAW_PUSH_PORT = config.getPush_port();
			RAW_ALIPAY_IP = config.getHost();
			RAW_ALIPAY_PORT = config.getPort();
			LOG_ENABLE = config.isLog_enable();
		}
		reset();
	}

	public static void reset() {
		HOST = "http://" + RAW_HOST;
		HOST_PORT = ":" + RAW_HOST_PORT + "/";
		PIC_HOST = "http://" + RAW_PIC_HOST + ":" + RAW_PIC_PORT + "/";
		PUSH_HOST = RAW_PUSH_HOST;
		PUSH_PORT = RAW_PUSH_PORT;
	}

	public static void setEnvironment(ConstEnvironment env) {
		RAW_HOST = env.host;
		RAW_HOST_PORT = env.hostPort;
		RAW_PIC_HOST = env.picHost;
		RAW_PIC_PORT = env.picPort;
		RAW_PUSH_HOST = env.pushHost;
		RAW_PUSH_PORT = env.pushPort;
		RAW_ALIPAY_IP = env.alipayIp;
		RAW_ALIPAY_PORT = env.alipayPort;
		reset();
	}

	public static String get(String path, TYPE type) {
		String base = type == TYPE.Upload ? PIC_HOST : HOST + HOST_PORT;
		return base + (path.startsWith("/") ? path.substring(1) : path);
	}
}
