package cn.oblevio.o2o.tag;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CountMsgTag {
	
	public Map<String, Integer> countMsgTag = new HashMap<String, Integer>();
	/**
	 * 增加一条消息
	 * @param key
	 */
	public void add(String key) {
		Integer count = countMsgTag.get(key);
		if (count == null) {
			countMsgTag.put(key, 1);
		} else {
			count = count + 1;
			countMsgTag.put(key, count);
		}
	}
	
	/**
	 * 获取这条消息的数量
	 * @param key
	 * @return
	 */
	public int count(String key) {
		Integer count = countMsgTag.get(key);
		return count == null ? 0 : count;
	}
	
	/**
	 * 获得所有未读消息
	 * @return
	 */
	public int size() {
		int valuetmp = 0;
		Collection<Integer> values = countMsgTag.values();
		for (Integer value: values) {
			if (value != null) {
				valuetmp = valuetmp + value;
			}
		}
		return valuetmp;
	}
	
	/**
	 * 清空
	 */
	public void clear() {
		countMsgTag.clear();
	}
	
	/**
	 * 扣除
	 * @param key
	 * @param cunt
	 */
	public void add(String key, int cunt) {
		Integer count = countMsgTag.get(key);
		if (count == null) {
			countMsgTag.put(key, 0);
		} else {
			count = count + cunt;
			if (count < 0) {
				count = 0;
			}
			
			countMsgTag.put(key, count);
		}
	}
	
	/**
	 * 获得单条消息的未读数
	 * @param key
	 * @return
	 */
	public int size(String key) {
		Integer count = countMsgTag.get(key);
		return count == null ? 0 : count;
	}
	
	/**
	 * 移除
	 * @param key
	 */
	public void remove(String key) {
		countMsgTag.remove(key);
		
	}

}
