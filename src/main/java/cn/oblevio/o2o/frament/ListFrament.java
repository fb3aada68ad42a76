/*
 * Base fragment that builds an XListView with pull-to-refresh and load-more, lets subclasses
 * supply and configure its adapter, and optionally puts the list inside a larger layout.
 * onCreateView runs the steps in a fixed order: beforeOnCreate, list setup, bindListItem,
 * setAdapter, layout assembly, then afterOnCreate. Pull gestures set actionType before calling the
 * refresh or more hooks, so subclasses can tell which gesture a response belongs to. The load
 * hooks here are empty and are meant to be overridden.
 */
package cn.oblevio.o2o.frament;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.R;

import me.maxwin.view.XListView;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ListFrament<T extends ListAdapter> extends BaseFrament implements
		XListView.IXListViewListener, AdapterView.OnItemClickListener {

	protected XListView listView;  
	protected T adapter;
	private View contentView;
	/**
	 * Starts as Reflesh so a load before any gesture is treated as a refresh.
	 */
	protected ActionType actionType = ActionType.Reflesh;
	 
	/**
	 * Only read in onCreateView, so it must be set before the view is created to take effect.
	 */
	private AdapterView.OnItemClickListener itemClickListener;
	
	/**
	 * Id of the container inside layoutResID that receives the list; 0 means R.id.listContent.
	 */
	private int lact_listContentRes;
	/**
	 * 0 means the list itself is the fragment's view; otherwise this layout is inflated and the
	 * list is placed inside it.
	 */
	private int layoutResID; 
	private ViewGroup lact_listContentView;

	public ListFrament() {
		super();
	}

	public ListFrament(int layoutResID) {
		super();
		this.layoutResID = layoutResID;
	}

	public ListFrament(int lact_listContentRes, int layoutResID) {
		this.lact_listContentRes = lact_listContentRes;
		this.layoutResID = layoutResID;
	}

	public int getLact_listContentRes() {
		return lact_listContentRes;
	}

	public void setLact_listContentRes(int lact_listContentRes) {
		this.lact_listContentRes = lact_listContentRes;
	}

	public int getLayoutResID() {
		return layoutResID;
	}

	public void setLayoutResID(int layoutResID) {
		this.layoutResID = layoutResID;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Runs first so a subclass can create the adapter that bindListItem and setAdapter use
		// below.
		beforeOnCreate(savedInstanceState);
		listView = (XListView) inflater.inflate(R.layout.xlistview, null);
		listView.setPullLoadEnable(false);
		listView.setOnScrollListener(App.getListScollListener());
		listView.setXlistview_header_hint_loading("给力加载中...");
		listView.setXlistview_header_hint_normal("轻轻下拉刷新精彩");
		listView.setXlistview_header_hint_ready("放手吧，我要刷新啦"); 
		bindListItem(adapter, listView);
		listView.setAdapter(adapter);
		if(itemClickListener!=null){
			listView.setOnItemClickListener(itemClickListener);
		}else{
			listView.setOnItemClickListener(this);
		}
		listView.setXListViewListener(this);
		// With a layout, the fragment's view is that layout, and the list only shows if the
		// container id is found in it.
		if (layoutResID != 0) { 
			contentView = inflater.inflate(layoutResID, null);
			if (layoutResID != 0) {
				if (lact_listContentRes == 0) {
					// findViewById searches contentView, so it works here only because contentView
					// was assigned just above.
					lact_listContentView = (ViewGroup) findViewById(R.id.listContent);

				} else {
					lact_listContentView = (ViewGroup) findViewById(lact_listContentRes);

				}
				if (lact_listContentView != null) {
					// Anything in the container from the layout is cleared so the list is its only
					// child.
					lact_listContentView.removeAllViews();
					lact_listContentView.addView(listView);
				}
			} else {
				contentView = listView;
			}
		} else {
			contentView = listView;
		}
		// Called after contentView is set, so subclasses can look up views here.
		afterOnCreate(savedInstanceState);
		return contentView;
	}

	@Override
	protected void beforeOnCreate(Bundle savedInstanceState) {
		
	}

	@Override
	public View findViewById(int resId) {
		// Searches only the view built in onCreateView; before that, contentView is null.
		return contentView.findViewById(resId);
	}

	public int getListContentRes() {
		return lact_listContentRes;
	}

	public void setListContentRes(int lact_listContentRes) {
		this.lact_listContentRes = lact_listContentRes;
	}
	
	protected void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener){
		this.itemClickListener = itemClickListener;
	}
	
	protected void refresh() {

	};

	protected void more() {
	}

	public void first() {

	};
	
	@Override
	public void onRefresh() {
		// Set before refresh so the load callback stops the refresh indicator rather than the
		// load-more one.
		actionType = ActionType.Reflesh;
		refresh();
	}

	@Override
	public void onLoadMore() {
		actionType = ActionType.More;
		more();
	}

	protected void bindListItem(T adapter,XListView listView) {
		
	};

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	};

	protected static enum ActionType {
		Reflesh, More;
	}

	public T getAdapter() { 
		return adapter;
	}

	public void setAdapter(T adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Assumes the adapter holds JSONObject items; any other item type makes the cast throw.
	 */
	public JSONObject getListItem(int position){
		return ((JSONObject) adapter.getItem(position));
	}
	
	
	
}
