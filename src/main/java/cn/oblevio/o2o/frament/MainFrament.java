/*
 * Main forum theme list: loads themes in pages of 8 into a list with a button header and a bottom
 * margin. The first load can start automatically when the view is built, and first only loads
 * while the list is empty.
 */
package cn.oblevio.o2o.frament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.BaseActivity;
import cn.oblevio.o2o.R;
import cn.oblevio.o2o.adapter.FieldMap;
import cn.oblevio.o2o.adapter.JsonAdapter;
import cn.oblevio.o2o.constant.ConstUrl;

import me.maxwin.view.XListView;

public class MainFrament extends JsonListFrament {
	
	private boolean autoFirstEnable;

	@Override
	protected void bindListItem(JsonAdapter adapter ,final XListView listView) {   
		
		// The header takes the list's first position, so positions in item clicks are shifted by
		// one.
		listView.addHeaderView(new Button(App.get()));
		
		adapter.seturl(ConstUrl.get("/forum/theme/list",ConstUrl.TYPE.Forum));
		adapter.setmResource(R.layout.activity_main_item);
		adapter.setPageSize(8);
		// Maps theme_name onto the image view and returns the value unchanged.
		adapter.addField(new FieldMap("theme_name", R.id.img){
			@Override
			public Object fix(View itemV, Integer position, Object o, Object jo) {
				return o;
			}
		});
		// Leaves 60 dp of space below the list.
		listView.setMarginBottom(BaseActivity.dip2px(App.get() , 60));
	} 
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view =super.onCreateView(inflater, container, savedInstanceState);
		// The flag must be set before the view is created; setting it later has no effect until
		// the view is built again.
		if(autoFirstEnable){
			first();
		}
		return view;
	}

	@Override
	public void first(){
		// Loads only when the adapter has no rows, so repeated calls do not reload a list that is
		// already filled.
		if(getAdapter()==null || 	getAdapter().getCount()==0){
			super.first();
		}
	}

	public void setAutoFirstEnable(boolean autoFirstEnable) {
		this.autoFirstEnable = autoFirstEnable;
	}
	
	
}
