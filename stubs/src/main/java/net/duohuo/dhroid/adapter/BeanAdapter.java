// Stands in for dhroid's BeanAdapter: a list adapter over beans, each row inflated from mResource
// and bound by the subclass.
package net.duohuo.dhroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds beans in mVaules; getView inflates mResource only when no row view is recycled, then has
 * the subclass fill it through bindView.
 */
public abstract class BeanAdapter<T> extends BaseAdapter {
	protected Context mContext;
	protected int mResource;
	protected List<T> mVaules = new ArrayList<T>();

	public BeanAdapter(Context context) {
		mContext = context;
	}

	public void setmResource(int resource) {
		mResource = resource;
	}

	public void addAll(List<T> list) {
		if (list != null) {
			mVaules.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void clear() {
		mVaules.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mVaules.size();
	}

	@Override
	public T getItem(int position) {
		return mVaules.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(mResource, parent, false);
		}
		bindView(convertView, position, getItem(position));
		return convertView;
	}

	public abstract void bindView(View itemV, int position, T item);
}
