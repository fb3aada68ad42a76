package cn.oblevio.o2o.constant;

/**
 * A server environment: the hosts and ports of the API, picture, push and pay servers.
 */
public class ConstEnvironment {
	String host, picHost, pushHost, alipayIp;
	int hostPort, picPort, pushPort, alipayPort;

	/**
	 * The test environment is the server the setting names, as the debug console may have edited
	 * it (ConstUrl.RAW_*), never a fixed address.
	 */
	public static ConstEnvironment getAlphaTestEnv() {
		ConstEnvironment env = new ConstEnvironment();
		env.host = ConstUrl.RAW_HOST;
		env.hostPort = ConstUrl.RAW_HOST_PORT;
		env.picHost = ConstUrl.RAW_PIC_HOST;
		env.picPort = ConstUrl.RAW_PIC_PORT;
		env.pushHost = ConstUrl.RAW_PUSH_HOST;
		env.pushPort = ConstUrl.RAW_PUSH_PORT;
		env.alipayIp = ConstUrl.RAW_ALIPAY_IP;
		env.alipayPort = ConstUrl.RAW_ALIPAY_PORT;
		return env;
	}
}
