package cn.oblevio.o2o.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.oblevio.o2o.R;

import me.maxwin.view.ItemMenuView;

/**
 * A JsonAdapter whose rows are swipe-menu rows (an ItemMenuView with id itemmenu): a row view
 * reused for another row comes back with its menu shut.
 */
public class ItemMenuAdapter extends JsonAdapter {

	public ItemMenuAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			View menu = convertView.findViewById(R.id.itemmenu);
			if (menu instanceof ItemMenuView) {
				((ItemMenuView) menu).close();
			}
		}
		return super.getView(position, convertView, parent);
	}
}
