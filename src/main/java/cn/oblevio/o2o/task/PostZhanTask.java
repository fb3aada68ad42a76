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

/**
 * 帖子、帖子图片、回复、回复图片的顶/取消顶。按钮选中表示已顶，文字是顶的数量。
 */
public class PostZhanTask extends NetCallBack {
	public static enum ZhanType {Post, PostImg, Reply, ReplyImg};
	/** 本地记录的状态与数量优先于服务端数据 */
	private static Map<String, Boolean> tmpMap;
	private static Map<String, Integer> countMap;
	private boolean isCheck;

	public PostZhanTask(BaseActivity mContext, boolean isCheck) {
		super(mContext);
		this.isCheck = isCheck;
	}

	@Override
	public void doInUI(Response response, Integer transfer) {
		super.doInUI(response, transfer);
		if (!response.isSuccess()) {
			App.toast(isCheck ? "取消顶失败" : "顶失败");
		}
	}

	public static void bind(final BaseActivity baseActivity, final TextView tv_con, boolean added, Integer count,
			final Integer id, final ZhanType zhanType) {
		if (tmpMap == null) {
			tmpMap = new HashMap<String, Boolean>();
			countMap = new HashMap<String, Integer>();
		}
		final String key = zhanType.toString() + id;
		Boolean isZhan = tmpMap.get(key);
		tv_con.setSelected(isZhan == null ? added : isZhan);
		Integer countTmp = countMap.get(key);
		final int countNow = countTmp != null ? countTmp : count == null ? 0 : count;
		tv_con.setText(Utils.dealKCount(countNow));
		tv_con.setOnClickListener(new View.OnClickListener() {
			int curCount = countNow;

			@Override
			public void onClick(View view) {
				if (Utils.checkIsAnyOneUsr(baseActivity)) {
					return;
				}
				final boolean iselect = tv_con.isSelected();
				String url;
				Map<String, Object> par = UserDataUtils.getPar();
				switch (zhanType) {
				case Post:
					url = "/forum/topic/pitch/";
					par.put("topic_id", id);
					break;
				case PostImg:
					url = "/forum/topic/img/pitch/";
					par.put("topic_id", id);
					break;
				case Reply:
					url = "/forum/topic/reply/pitch/";
					par.put("reply_id", id);
					break;
				default:
					url = "/forum/topic/reply/img/pitch/";
					par.put("reply_id", id);
					break;
				}
				url += iselect ? "cancel" : "add";
				DhNet dNet = baseActivity.getDhNet(ConstUrl.get(url, ConstUrl.TYPE.Forum), par);
				dNet.doPostInDialog(new PostZhanTask(baseActivity, iselect) {
					@Override
					public void doInUI(Response response, Integer transfer) {
						super.doInUI(response, transfer);
						if (response.isSuccess() && tmpMap != null) {
							curCount = Math.max(0, curCount + (iselect ? -1 : 1));
							tv_con.setSelected(!iselect);
							tv_con.setText(Utils.dealKCount(curCount));
							tmpMap.put(key, !iselect);
							countMap.put(key, curCount);
						}
					}
				});
			}
		});
	}

	public static void clear() {
		tmpMap = null;
		countMap = null;
	}
}
