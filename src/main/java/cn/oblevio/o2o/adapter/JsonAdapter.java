package cn.oblevio.o2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.oblevio.o2o.callback.NetCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.dhroid.Const;
import net.duohuo.dhroid.adapter.INetAdapter;
import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.Response;
import net.duohuo.dhroid.util.ViewUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A list of the JSON rows that url answers, a page at a time (params Const.netadapter_page_no,
 * 1-based, and Const.netadapter_step). Each row is inflated from mResource and its fields are bound
 * by the FieldMaps added.
 */
public class JsonAdapter extends BaseAdapter implements INetAdapter {

	/** Turns a reply into the rows of its page; null means none. */
	public interface DataBulider {
		JSONArray onDate(Response response);
	}

	protected Context mContext;
	private int mResource;
	private String url;
	private final Map<String, Object> params = new HashMap<String, Object>();
	private final List<FieldMap> fields = new ArrayList<FieldMap>();
	private final List<JSONObject> values = new ArrayList<JSONObject>();
	private final DhNet dhnet = new DhNet();
	private int pageNo;
	private int pageSize = Const.netadapter_step_default;
	private int total;
	private boolean isLoading;
	private DataBulider dataBulider;
	private LoadSuccessCallBack loadSuccessCallBack;

	public JsonAdapter(Context context) {
		mContext = context;
	}

	public JsonAdapter(Context context, int mResource) {
		this(context);
		this.mResource = mResource;
	}

	public void setmResource(int mResource) {
		this.mResource = mResource;
	}

	public void seturl(String url) {
		this.url = url;
	}

	/** A null value removes the param. */
	public void addparam(String key, Object value) {
		if (value == null) {
			params.remove(key);
		} else {
			params.put(key, value);
		}
	}

	public void addField(String key, int refId) {
		fields.add(new FieldMap(key, refId));
	}

	public void addField(String key, int refId, String type) {
		fields.add(new FieldMap(key, refId, type));
	}

	public void addField(FieldMap fieldMap) {
		fields.add(fieldMap);
	}

	public void setDataBulider(DataBulider dataBulider) {
		this.dataBulider = dataBulider;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/** The last page loaded, 0 before any. */
	public int getPageNo() {
		return pageNo;
	}

	/** The total the last reply gave. */
	public int getTotal() {
		return total;
	}

	/** The DhNet the pages are requested with. */
	public DhNet getDhnet() {
		return dhnet;
	}

	/** Shown instead of the progress dialog when first() loads. */
	public void setLoadingCallBack(DhNet.LoadingCallBack loadingCallBack) {
		dhnet.setLoadingCallBack(loadingCallBack);
	}

	/** Loads page 1 with the progress dialog; its rows replace the list. Ignored while loading. */
	@Override
	public void first() {
		load(1, true);
	}

	/** Loads page 1; its rows replace the list. Ignored while loading. */
	@Override
	public void refresh() {
		load(1, false);
	}

	/** Loads the page after the last one and appends its rows. Ignored while loading. */
	@Override
	public void showNext() {
		load(pageNo + 1, false);
	}

	@Override
	public void showNextInDialog() {
		load(pageNo + 1, true);
	}

	/**
	 * Requests page; when its rows arrive they replace the rows of that page and of the pages after
	 * it. The load callbacks are told of every reply.
	 */
	protected void load(final int page, boolean inDialog) {
		if (isLoading) {
			return;
		}
		isLoading = true;
		Map<String, Object> par = new HashMap<String, Object>(params);
		par.put(Const.netadapter_page_no, page);
		par.put(Const.netadapter_step, pageSize);
		dhnet.setUrl(url);
		dhnet.setParams(par);
		NetCallBack task = new NetCallBack(mContext) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				isLoading = false;
				JSONArray rows = dataBulider != null ? dataBulider.onDate(response) : response.jSONArray();
				if (rows != null) {
					while (values.size() > (page - 1) * pageSize) {
						values.remove(values.size() - 1);
					}
					for (int i = 0; i < rows.length(); i++) {
						values.add(rows.optJSONObject(i));
					}
					pageNo = page;
					total = response.total;
					notifyDataSetChanged();
				}
				onLoaded(response);
			}
		};
		if (inDialog) {
			dhnet.doPostInDialog(task);
		} else {
			dhnet.doPost(task);
		}
	}

	/** After each reply: tells the load callback. */
	protected void onLoaded(Response response) {
		if (loadSuccessCallBack != null) {
			loadSuccessCallBack.callBack(response);
		}
	}

	@Override
	public void setOnLoadSuccess(LoadSuccessCallBack loadSuccessCallBack) {
		this.loadSuccessCallBack = loadSuccessCallBack;
	}

	@Override
	public void removeOnLoadSuccess(LoadSuccessCallBack loadSuccessCallBack) {
		if (this.loadSuccessCallBack == loadSuccessCallBack) {
			this.loadSuccessCallBack = null;
		}
	}

	/** Nothing calls this or hasMore(): the lists judge a full page themselves. */
	@Override
	public void setOnTempLoadSuccess(LoadSuccessCallBack loadSuccessCallBack) {
	}

	@Override
	public Boolean hasMore() {
		return null;
	}

	@Override
	public String getTag() {
		return url;
	}

	public void clear() {
		values.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return values.size();
	}

	@Override
	public JSONObject getItem(int position) {
		return values.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemV = convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(mResource, parent, false);
		JSONObject jo = values.get(position);
		for (FieldMap field : fields) {
			Object value = jo == null || jo.isNull(field.getKey()) ? null : jo.optString(field.getKey());
			value = field.fix(itemV, position, value, jo);
			ViewUtil.bindView(itemV.findViewById(field.getRefId()), value, field.getType());
		}
		return itemV;
	}
}
