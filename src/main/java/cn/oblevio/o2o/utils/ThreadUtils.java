package cn.oblevio.o2o.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共享的线程池。
 */
public class ThreadUtils {
	private static ExecutorService cachedThreadPool;

	public static synchronized ExecutorService getCachedThreadPool() {
		if (cachedThreadPool == null) {
			cachedThreadPool = Executors.newCachedThreadPool();
		}
		return cachedThreadPool;
	}
}
