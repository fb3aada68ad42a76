package cn.oblevio.o2o.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.oblevio.o2o.MainActivity;

import net.duohuo.dhroid.eventbus.EventInjectUtil;
import net.duohuo.dhroid.eventbus.ann.OnEvent;
import net.duohuo.dhroid.net.JSONUtil;

import org.json.JSONObject;

/**
 * 把推送来的私信、店铺消息显示为系统通知，每个标题一条；"ev_clear_notify"(标题) 清除该通知。
 */
public class NotifyService {
	public static final String TITLE_USER = "用户消息";
	public static final String TITLE_SHOP = "店铺消息";
	private static final String CHANNEL = "msg";

	private static NotifyService instance;
	private Context context;

	public static synchronized void init(Context context) {
		if (instance == null) {
			instance = new NotifyService();
			instance.context = context.getApplicationContext();
			EventInjectUtil.inject(instance);
		}
	}

	private NotificationManager manager() {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL) == null) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
		}
		return nm;
	}

	private void notify(String title, JSONObject jo) {
		String text = JSONUtil.getString(jo, "content");
		Intent intent = new Intent(context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pi = PendingIntent.getActivity(context, title.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager nm = manager();
		Notification.Builder b = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, CHANNEL)
				: new Notification.Builder(context);
		b.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title)
				.setContentText(text == null ? title : text).setContentIntent(pi).setAutoCancel(true);
		nm.notify(title.hashCode(), b.build());
	}

	@OnEvent(name = "ev_msg_user")
	public boolean onMsgUser(JSONObject jo) {
		notify(TITLE_USER, jo);
		return false;
	}

	@OnEvent(name = "ev_msg_shop_notice")
	public boolean onMsgShop(JSONObject jo) {
		notify(TITLE_SHOP, jo);
		return false;
	}

	@OnEvent(name = "ev_clear_notify")
	public boolean onClearNotify(String title) {
		manager().cancel(title.hashCode());
		return false;
	}
}
