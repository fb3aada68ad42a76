package cn.oblevio.o2o.adapter;

import java.util.List;

/**
 * Called by NormalAdapter after each page, with the rows of that page (null when none).
 */
public interface LoadBeanSuccessCallBack<T> {
	void callBack(List<T> datas);
}
