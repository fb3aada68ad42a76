package cn.oblevio.o2o.utils;

import java.util.List;

/**
 * 资料扩展项的树：根（男/女）→ 分组（group 为分组键）→ 可选项。
 */
public class AppTree {
	private String itemId;
	private String itemName;
	private String group;
	private List<AppTree> child;

	public String getItemId() {
		return itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public String getGroup() {
		return group;
	}

	public List<AppTree> getChild() {
		return child;
	}
}
