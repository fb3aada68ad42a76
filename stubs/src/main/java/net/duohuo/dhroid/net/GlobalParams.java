// Stands in for dhroid's GlobalParams: parameters DhNet adds to every request.
package net.duohuo.dhroid.net;

import java.util.HashMap;
import java.util.Map;

public class GlobalParams {
	protected Map<String, Object> globalParams = new HashMap<String, Object>();

	public Map<String, Object> getGlobalParams() {
		return globalParams;
	}
}
