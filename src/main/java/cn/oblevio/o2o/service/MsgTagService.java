package cn.oblevio.o2o.service;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.tag.CountMsgTag;
import cn.oblevio.o2o.utils.DbHelper;
import cn.oblevio.o2o.utils.UserDataUtils;

import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.List;

import net.duohuo.dhroid.eventbus.EventInjectUtil;
import net.duohuo.dhroid.eventbus.ann.OnEvent;

import org.json.JSONObject;

/**
 * 未读数：消息页（私信、店铺消息，按通知标题计数）与我的页（帖子/问答的回复提醒，存于本地库）。
 * 数量变化时发出 On_Main_MSG_Tag_Reflesh / On_Main_USR_Tag_Reflesh。
 */
public class MsgTagService {
	public static final String EV_MSG = "On_Main_MSG_Tag_Reflesh";
	public static final String EV_USR = "On_Main_USR_Tag_Reflesh";

	private static final CountMsgTag msgTag = new CountMsgTag();
	private static final CountMsgTag usrTag = new CountMsgTag();
	private static MsgTagService listener;

	/** 一条未读的回复提醒 */
	public static class IsReplyListEntity {
		private int id;
		private String localUser;
		private String type;
		private String content;

		public String getType() {
			return type;
		}
	}

	/** 载入当前用户未读的回复提醒，并开始接收推送计数 */
	public static synchronized void initIsRepled() {
		if (listener == null) {
			listener = new MsgTagService();
			EventInjectUtil.inject(listener);
		}
		usrTag.clear();
		String user = localUser();
		if (user != null) {
			List<IsReplyListEntity> list = DbHelper.queryAll(IsReplyListEntity.class,
					WhereBuilder.b("localUser", "=", user));
			if (list != null) {
				for (IsReplyListEntity e : list) {
					usrTag.add(e.getType());
				}
			}
		}
		App.fireEvent(EV_USR);
	}

	public static synchronized int sizeMsg() {
		return msgTag.size();
	}

	public static synchronized int sizeUsr() {
		return usrTag.size();
	}

	private static String localUser() {
		UserDataUtils usr = UserDataUtils.getInstance();
		return usr == null ? null : usr.getUser_key();
	}

	private static void addMsg(String title) {
		synchronized (MsgTagService.class) {
			msgTag.add(title);
		}
		App.fireEvent(EV_MSG);
	}

	private static void addUsr(String type, JSONObject jo) {
		IsReplyListEntity e = new IsReplyListEntity();
		e.localUser = localUser();
		e.type = type;
		e.content = jo == null ? null : jo.toString();
		DbHelper.save(e);
		synchronized (MsgTagService.class) {
			usrTag.add(type);
		}
		App.fireEvent(EV_USR);
	}

	@OnEvent(name = "ev_msg_user")
	public boolean onMsgUser(JSONObject jo) {
		addMsg(NotifyService.TITLE_USER);
		return false;
	}

	@OnEvent(name = "ev_msg_shop_notice")
	public boolean onMsgShop(JSONObject jo) {
		addMsg(NotifyService.TITLE_SHOP);
		return false;
	}

	/** 打开某类消息后清除其未读数（与清除通知同一事件） */
	@OnEvent(name = "ev_clear_notify")
	public boolean onClearNotify(String title) {
		boolean changed;
		synchronized (MsgTagService.class) {
			changed = msgTag.count(title) > 0;
			msgTag.remove(title);
		}
		if (changed) {
			App.fireEvent(EV_MSG);
		}
		return false;
	}

	@OnEvent(name = "ev_push_FW01")
	public boolean onFW01(JSONObject jo) {
		addUsr("FW01", jo);
		return false;
	}

	@OnEvent(name = "ev_push_WP02")
	public boolean onWP02(JSONObject jo) {
		addUsr("WP02", jo);
		return false;
	}

	@OnEvent(name = "ev_push_CA01")
	public boolean onCA01(JSONObject jo) {
		addUsr("CA01", jo);
		return false;
	}

	@OnEvent(name = "ev_push_ASK01")
	public boolean onASK01(JSONObject jo) {
		addUsr("ASK01", jo);
		return false;
	}

	/** 我的页查看后清除回复提醒 */
	public static void clearUsr() {
		String user = localUser();
		if (user != null) {
			DbHelper.deletAll(IsReplyListEntity.class, WhereBuilder.b("localUser", "=", user));
		}
		boolean changed;
		synchronized (MsgTagService.class) {
			changed = usrTag.size() > 0;
			usrTag.clear();
		}
		if (changed) {
			App.fireEvent(EV_USR);
		}
	}

	/** 退出登录：清空计数 */
	@OnEvent(name = "ev_main_clearAll")
	public boolean onClearAll(String user_key) {
		synchronized (MsgTagService.class) {
			msgTag.clear();
			usrTag.clear();
		}
		App.fireEvent(EV_MSG);
		App.fireEvent(EV_USR);
		return false;
	}
}
