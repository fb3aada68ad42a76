package cn.oblevio.o2o.task;

import android.view.View;
import android.widget.TextView;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.BaseActivity;
import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.Response;

import org.json.JSONObject;

/**
 * 问答赞
 */
public class PostThanksTask extends NetCallBack {
	
	
	public static final int REQUEST_ADD = 100;
	public static final int RESULT_CHANGE = 200;
	private boolean isCheck;
	private BaseActivity activity;
	public static enum ZhanType {Reply};
	private static Map<String, Boolean> tmpMap;
	
	/**记录标记*/
	public static final int NONE = 0;
	public static final int ADD = 1;
	
	private JSONObject jo;
	
	private RequestCallBack callBack;
	
	private static void init() {
		if (tmpMap == null) {
			tmpMap = new HashMap<String, Boolean>();
		}
	}
	
	public PostThanksTask(BaseActivity mContext, boolean isCheck) {
		super(mContext);
		this.activity = mContext;
		this.isCheck = isCheck;
	}
	
	public PostThanksTask(BaseActivity mContext, RequestCallBack callBack, boolean isCheck) {
		super(mContext);
		this.activity = mContext;
		this.callBack = callBack;
		this.isCheck = isCheck;
	}
	
	@Override
	public void doInUI(Response response, Integer transfer) {
		if (!response.isSuccess()) {
			if (isCheck) {
				App.toast("取消感谢失败");
			} else {
				App.toast("感谢失败");
			}
		}
	}

	public static interface RequestCallBack {
		public void result(boolean added);
	}
	
	public static void bind(final BaseActivity baseActivity, final TextView tv_con, final boolean added, int count, final int id, final ZhanType zhanType) {
		init();
		Boolean isZhan = tmpMap.get(zhanType.toString() + id);//本地记录的状态优先于服务端数据
		if (isZhan == null) {
			tv_con.setSelected(added);
		} else {
			tv_con.setSelected(isZhan);
		}
		
		tv_con.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View view) {
				if (!Utils.checkIsAnyOneUsr(baseActivity)) {
					TextView tv_cona = (TextView) view;
					final boolean iselect = tv_cona.isSelected();
					String url = null;
					
					Map<String , Object> par = UserDataUtils.getPar();
					switch (zhanType) {
					case Reply:
						if (iselect) {
							url = "/forum/faqs/ask/reply/pitch/cancel";//取消顶
						} else {
							url = "/forum/faqs/ask/reply/pitch/add";//顶
						}
						par.put("reply_id", id);
						break;
					default:
						break;
					}
					DhNet dNet = baseActivity.getDhNet(ConstUrl.get(url, ConstUrl.TYPE.Forum), par);
					dNet.doPostInDialog(new PostThanksTask(baseActivity, iselect) {
						@Override
						public void doInUI(Response response, Integer transfer) {
							super.doInUI(response, transfer);
							if (response.isSuccess()) {
								boolean selected = !iselect;
								tv_con.setSelected(selected);
								tmpMap.put(zhanType.toString() + id, selected);
							}
						}
					});
				}
			}
		});
	}

	public static void clear() {
		if (tmpMap != null) {
			tmpMap.clear();
			tmpMap = null;
		}
	}
}
