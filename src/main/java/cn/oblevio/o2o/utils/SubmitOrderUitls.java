package cn.oblevio.o2o.utils;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.BaseActivity;
import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;

import java.util.Map;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;

/**
 * 下单前向服务端取主订单号。
 */
public class SubmitOrderUitls {

	public interface GetMainOrderIdInterfaceCallBack {
		void onResult(String main_order_id);
	}

	/** 成功时回调主订单号，失败时提示 */
	public static void getMainOrderIdInterface(BaseActivity base, int shop_id,
			final GetMainOrderIdInterfaceCallBack callBack) {
		Map<String, Object> par = UserDataUtils.getPar();
		par.put("shop_id", shop_id);
		DhNet dhNet = base.getDhNet(ConstUrl.get("/order/get/main/order/id", ConstUrl.TYPE.Meiron), par);
		dhNet.doPostInDialog(new NetCallBack(base) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				if (response.isSuccess()) {
					callBack.onResult(JSONUtil.getString(response.jSONObj(), "main_order_id"));
				} else {
					App.toast("获取订单号失败");
				}
			}
		});
	}
}
