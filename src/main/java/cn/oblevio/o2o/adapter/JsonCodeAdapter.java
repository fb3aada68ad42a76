package cn.oblevio.o2o.adapter;

import android.content.Context;

import net.duohuo.dhroid.net.Response;

/**
 * A JsonAdapter that sends a sort code and reports, after each page, where the list stands.
 */
public class JsonCodeAdapter extends JsonAdapter {

	/** pageSize rows a page; total pages; cur the page just loaded; curIndex its first row. */
	public interface pageCallBack {
		void onPage(int pageSize, int total, int cur, int curIndex);
	}

	private pageCallBack pcallBack;

	public JsonCodeAdapter(Context context) {
		super(context);
	}

	public void setSortCode(int sortCode) {
		addparam("sort_code", sortCode);
	}

	public void setPcallBack(pageCallBack pcallBack) {
		this.pcallBack = pcallBack;
	}

	/** Page 1 again, with the progress dialog when inDialog. */
	public void refresh(boolean inDialog) {
		load(1, inDialog);
	}

	/** The next page, with the progress dialog when inDialog. */
	public void more(boolean inDialog) {
		load(getPageNo() + 1, inDialog);
	}

	/**
	 * After a row was added: the next page when the last one is full, else the last page again,
	 * so the new row shows.
	 */
	public void next() {
		int page = getPageNo();
		load(page > 0 && getCount() < page * getPageSize() ? page : page + 1, true);
	}

	@Override
	protected void onLoaded(Response response) {
		super.onLoaded(response);
		if (pcallBack != null && getPageNo() > 0) {
			int pages = (getTotal() + getPageSize() - 1) / getPageSize();
			pcallBack.onPage(getPageSize(), Math.max(pages, getPageNo()), getPageNo(),
					(getPageNo() - 1) * getPageSize());
		}
	}
}
