/*
 * Routes push messages into app events. The three-argument recv matches cmd against a fixed set of
 * codes, decodes msg with decodePush, parses it as JSON and fires ev_push_ plus the code. The
 * one-argument recv decodes a Base64 body, reads its type and fires the matching event with its
 * data. Unknown commands or types fire nothing, and any decode or parse failure is printed and
 * dropped.
 */
package cn.oblevio.o2o.callback;

import android.util.Log;

import cn.oblevio.component.util.EncryptUtils;
import cn.oblevio.o2o.App;
import cn.oblevio.o2o.utils.LogUtils;

import com.mark.push.service.PushService;

import net.duohuo.dhroid.net.JSONUtil;

import org.json.JSONObject;

public class PushDataCallBackDeal implements PushService.PushDataCallBack {

	@Override
	public void recv(String id, String cmd, String msg) {
		LogUtils.log("pushservie", "" + id + " " + cmd + " " + msg);
		String str = "";
		
		try {
		
		// A null cmd also lands in the catch, since equals is called inside the try.
		if(cmd.equals("C201")){
			str=decodePush(msg);
			
			Log.d("pushservice", "接收到的命令XML为： cmd=" + cmd + " msg=" + str);
			// Event names keep the case written here: the C, D and U codes become lower case,
			// while ASK02 stays upper case.
			App.fireEvent("ev_push_c201",
					new JSONObject(str));

		} else if (cmd.equals("C202")) {
			str=decodePush(msg);
			
			Log.d("pushservice", "接收到的命令XML为： cmd=" + cmd + " msg=" + str);
			App.fireEvent("ev_push_c202",
					new JSONObject(str));
		}  
		else if (cmd.equals("C203")) {

			str=decodePush(msg);
			
			Log.d("pushservice", "接收到的命令XML为： cmd=" + cmd + " msg=" + str);
			App.fireEvent("ev_push_c203",
					new JSONObject(str));

		}
		else if (cmd.equals("D201")) {

			str = decodePush(msg);
			Log.d("pushservice", "接收到的命令XML为： cmd=" + cmd + " msg=" + str);
			App.fireEvent("ev_push_d201", new JSONObject(str));

		}
		else if (cmd.equals("D202")) {

			str = decodePush(msg);
			Log.d("pushservice", "接收到的命令XML为： cmd=" + cmd + " msg=" + str);
			App.fireEvent("ev_push_d202",new JSONObject(str));

		}
		else if (cmd.equals("D203")) {

			str = decodePush(msg);
			Log.d("pushservice", "接收到的命令XML为： cmd=" + cmd + " msg=" + str);
			App.fireEvent("ev_push_d203",new JSONObject(str));

		}
		else if (cmd.equals("D204")) {

			str = decodePush(msg);
			Log.d("pushservice", "接收到的命令XML为： cmd=" + cmd + " msg=" + str);
			App.fireEvent("ev_push_d204",new JSONObject(str));

		}
		else if (cmd.equals("D205")) {

			str = decodePush(msg);
			Log.d("pushservice", "接收到的命令XML为： cmd=" + cmd + " msg=" + str);
			App.fireEvent("ev_push_d205",new JSONObject(str));

		}
		else if(cmd.equals("U200")){
			str=decodePush(msg);
			Log.d("pushservice", "接收到的命令XML为： cmd=" + cmd + " msg=" + str);
			App.fireEvent("ev_push_u200", new JSONObject(str));
			
		}else if (cmd.equals("ASK02")) {
			
			str = decodePush(msg);
			Log.d("pushservice", "接收到的命令XML为： cmd=" + cmd + " msg=" + str);
			App.fireEvent("ev_push_ASK02",
					new JSONObject(str));

		} else if (cmd.equals("result")) {
			// Unlike the other commands, result is parsed without Base64 decoding, fired, and
			// echoed back through sendMsgResult when a push service instance exists.
			JSONObject jobj = new JSONObject(msg);
			App.fireEvent("ev_push_result", jobj);
			if (PushService.getInstance() != null) {
				PushService.getInstance().sendMsgResult(jobj);
			}
		}
		
		
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// push payloads are Base64-encoded twice
	private String decodePush(String msg){
		return EncryptUtils.decodeBase64(EncryptUtils.decodeBase64(msg));
	}
	@Override
	public void recv(String body) {
		// Spaces are removed throughout, not just at the ends, because the Base64 alphabet has
		// none.
		String str=body.trim().replaceAll(" ", "");
		Log.d("pushservice", "接收到的命令XML为： body=" + str);
		
		String	decodedBody = EncryptUtils.decodeBase64(str);
		Log.d("pushservice", "body="+decodedBody);
		try { 
			JSONObject jo =new JSONObject(decodedBody);
			String type =	JSONUtil.getString(jo, "type");
			if (type.equals("2")) {
				String data =	JSONUtil.getString(jo, "data");
				// For type 2 the data field is Base64 once more, so the payload carries two layers
				// in all, like the command path. Types 1 and FW01 take data as plain JSON.
				data = EncryptUtils.decodeBase64(data);
				App.fireEvent("ev_msg_user",
						new JSONObject(data));
			//type=1 如果是商家推送来的消息 
			}else if (type.equals("1")) {
				String data =	JSONUtil.getString(jo, "data");
				App.fireEvent("ev_msg_shop_notice",
						new JSONObject(data));
			}
			else if (type.equals("FW01")) {
				String data =	JSONUtil.getString(jo, "data");
				App.fireEvent("ev_push_FW01",
						new JSONObject(data));

			}
			
			else if (type.equals("WP02")) {
				String data =	JSONUtil.getString(jo, "data");
				JSONObject obj = new JSONObject(data);
				// msgLabel from the outer object is copied into the data object before firing;
				// ASK01 also copies head_img.
				JSONUtil.put(obj, "msgLabel", JSONUtil.getString(jo, "msgLabel"));
				App.fireEvent("ev_push_WP02",
						obj);

			}
			else if (type.equals("CA01")) {
				String data =	JSONUtil.getString(jo, "data");
				JSONObject obj = new JSONObject(data);
				JSONUtil.put(obj, "msgLabel", JSONUtil.getString(jo, "msgLabel"));
				App.fireEvent("ev_push_CA01",
						obj);

			}
			
			else if (type.equals("ASK01")) {
				String data =	JSONUtil.getString(jo, "data");
				JSONObject obj = new JSONObject(data);
				JSONUtil.put(obj, "msgLabel", JSONUtil.getString(jo, "msgLabel"));
				JSONUtil.put(obj, "head_img", JSONUtil.getString(jo, "head_img"));
				App.fireEvent("ev_push_ASK01",
						obj);

			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
	}

}
