/*
 * Pairs a background query for a class with the step receiving its list.
 */
package cn.oblevio.o2o.adapter;

import java.util.List;

public interface NormalRunableCallBack<T> {
	List<T> doInBackground(Class<T> clzz);

	void doInUi(List<T> list);

}
