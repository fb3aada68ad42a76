package cn.oblevio.o2o.task;

import android.view.View;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.BaseActivity;
import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.frament.ForumUsrCircleListFra;
import cn.oblevio.o2o.utils.DateUsedSorted;

import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;

import org.json.JSONObject;

/**
 * 加入圈子任务
 */
public class ForumAddTask extends NetCallBack {
	
	
	public static final int REQUEST_ADD = 100;
	public static final int RESULT_CHANGE = 200;
	private boolean isCheck;
	private BaseActivity activity;
	
	/**记录标记*/
	public static final int NONE = 0;
	public static final int ADD = 1;
	
	private JSONObject jo;
	private View itemV;
	
	private RequestCallBack callBack;
	
	public ForumAddTask(BaseActivity mContext, JSONObject jo, View itemV, boolean isCheck) {
		super(mContext);
		this.activity = mContext;
		this.jo = jo;
		this.itemV = itemV;
		this.isCheck = isCheck;
	}
	
	public ForumAddTask(BaseActivity mContext, RequestCallBack callBack, boolean isCheck) {
		super(mContext);
		this.activity = mContext;
		this.callBack = callBack;
		this.isCheck = isCheck;
	}
	
	@Override
	public void doInUI(Response response, Integer transfer) {
		if (response.isSuccess()) {
			if (isCheck) {
				App.toast("取消加入圈子成功");
				if (jo != null) {
					JSONUtil.put(jo, "added", NONE);
				}
			} else {
				App.toast("加入圈子成功");
				if (jo != null) {
					JSONUtil.put(jo, "added", ADD);
					DateUsedSorted.put(JSONUtil.getInt(jo, "theme_id"));
				}
				
				//设置返回可以刷新
				ForumUsrCircleListFra.setBackEnable(true);
			}
			
			if (callBack != null) {
				callBack.result(isCheck != true);
			}
			
			activity.setResult(RESULT_CHANGE);
		} else {
			if (isCheck) {
				App.toast("取消加入圈子失败");
			} else {
				App.toast("加入圈子失败");
			}
		}
	}

	public static interface RequestCallBack {
		public void result(boolean added);
	}
	
}
