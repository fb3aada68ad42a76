// Stands in for dhroid's Const: the library's settings, set by the app at start-up.
package net.duohuo.dhroid;

public class Const {
	/** Request parameter names of a list page: page number and rows per page. */
	public static String netadapter_page_no = "page";
	public static String netadapter_step = "rows";
	public static Integer netadapter_step_default = 20;
	/** Keys of the response envelope: the total count and the data. */
	public static String response_total = "total";
	public static String response_data = "data";
	public static int DATABASE_VERSION = 1;
	/** Threads of DhNet's request pool. */
	public static int net_pool_size = 10;
	public static boolean net_error_try = false;
}
