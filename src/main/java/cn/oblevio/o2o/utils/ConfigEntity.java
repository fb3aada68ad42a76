package cn.oblevio.o2o.utils;

/**
 * The setting that points the app at its server (assets/config.properties).
 */
public class ConfigEntity {
	private String host;
	private int port;
	private String pic_host;
	private int pic_port;
	private String push_host;
	private int push_port;
	private boolean log_enable;

	ConfigEntity(java.util.Properties p) {
		host = p.getProperty("host", "localhost").trim();
		port = Integer.parseInt(p.getProperty("port", "18080").trim());
		pic_host = p.getProperty("pic_host", host).trim();
		pic_port = Integer.parseInt(p.getProperty("pic_port", "" + port).trim());
		push_host = p.getProperty("push_host", host).trim();
		push_port = Integer.parseInt(p.getProperty("push_port", "25222").trim());
		log_enable = Boolean.parseBoolean(p.getProperty("log_enable", "false").trim());
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getPic_host() {
		return pic_host;
	}

	public int getPic_port() {
		return pic_port;
	}

	public String getPush_host() {
		return push_host;
	}

	public int getPush_port() {
		return push_port;
	}

	public boolean isLog_enable() {
		return log_enable;
	}
}
