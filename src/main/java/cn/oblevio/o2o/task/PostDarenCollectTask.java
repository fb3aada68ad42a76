package cn.oblevio.o2o.task;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.BaseActivity;
import cn.oblevio.o2o.MainUsr;
import cn.oblevio.o2o.R;
import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.utils.Utils;

import java.util.Map;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.Response;

import org.json.JSONObject;

/**
 * 收藏达人问答
 */
public class PostDarenCollectTask extends NetCallBack {
	
	
	/**记录标记*/
	protected static final Integer HADCOLLECT = 1;
	
	private BaseActivity activity;
	private JSONObject jo;
	private TextView tv_con;
	
	public PostDarenCollectTask(Context mContext, TextView tv_con) {
		super(mContext);
		this.tv_con = tv_con;
	}
	
	@Override
	public void doInUI(Response response, Integer transfer) {
		super.doInUI(response, transfer);
		boolean isAdd = tv_con.isSelected() != true;
		if (response.isSuccess()) {
			//收藏成功可以刷新
			
			
			if (isAdd) {
				tv_con.setBackgroundResource(R.drawable.post_collect_p);
				App.toast("收藏成功");
				MainUsr usr = MainUsr.getInstance();
				if (usr != null) {
					usr.setRefleshEnable(true);
				}
			} else {
				tv_con.setBackgroundResource(R.drawable.post_collect_n);
				App.toast("取消收藏成功");
			}
			
			tv_con.setSelected(isAdd);
			
		} else {
			if (isAdd) {
				tv_con.setBackgroundResource(R.drawable.post_collect_n);
				App.toast("收藏失败");
			} else {
				tv_con.setBackgroundResource(R.drawable.post_collect_p);
				App.toast("取消收藏失败");
			}
		}
	}
	
public static void bind(final BaseActivity baseActivity, final TextView tv_con, boolean isCollected, final int ask_id) {
				if (isCollected) {
					tv_con.setSelected(true);
					tv_con.setBackgroundResource(R.drawable.post_collect_p);
				} else {
					tv_con.setSelected(false);
					tv_con.setBackgroundResource(R.drawable.post_collect_n);
				}
				tv_con.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!Utils.checkIsAnyOneUsr(baseActivity)) {
							TextView tv_view = (TextView) view;
							boolean iselect = tv_view.isSelected();
							String url = "/forum/faqs/ask/collect/add";
							if (iselect) {
								url = "/forum/faqs/ask/collect/cancel";
							}
							Map<String , Object> par = UserDataUtils.getPar();
							par.put("ask_id", ask_id);
							DhNet dhNet = baseActivity.getDhNet(ConstUrl.get(url, ConstUrl.TYPE.Forum), par);
							dhNet.doPostInDialog(new PostDarenCollectTask(baseActivity, tv_view));
						}
					}
				});
}
}
