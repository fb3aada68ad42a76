/*
 * Keeps an in-memory set of user keys filled from the forum follow endpoint. Each init variant
 * posts for up to 99999 rows, adds every entry's user_key to the shared static set, and stores the
 * raw reply in SharedPreferences. When the request fails, it falls back to decoding that stored
 * reply. With a callback the parsing happens in doInUI and the callback reports completion;
 * without one it happens in doInBackground. add, remove and clear edit the set directly, and
 * isInit only reports whether it holds any key.
 */
package cn.oblevio.o2o.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserConnRom {
	/**
	 * SharedPreferences key under which the last successful raw follow-list reply is stored, so a
	 * failed request can fall back to it.
	 */
	protected static final String USR_CONN_DATA = "USR_CONN_DATA";
 	/**
 	 * Static and shared by every caller, and filled from network callbacks, some of which run off
 	 * the UI thread. The init methods only add to it, so keys build up until clear() is called.
 	 */
 	private static Set<String> dataSet=new HashSet<String>();
	
	public static void add(String user_key){
		dataSet.add(user_key);
	}
	
	public static boolean contains(String user_key){
		return dataSet.contains(user_key);
	}
	
	public static void remove(String user_key){
		dataSet.remove(user_key);
	}
	
	/**
	 * True only once at least one key is present, so an empty follow list also reads as not
	 * initialized.
	 */
	public static boolean isInit(){
	    return dataSet.size()>0;
	}
	
	/**
	 * 初始化关注好友
	 */
	public static void init(Context context,final UserConnInitSuccess callback){
		try{
		// Base parameters from UserDataUtils, plus a request for up to 99999 rows in one call.
		Map<String,Object> par= UserDataUtils.getPar();
		      par.put("rows", 99999);
		
		DhNet net=new DhNet(ConstUrl.get("/forum/index/follow", ConstUrl.TYPE.Forum),par);
		// With no callback, parsing runs in doInBackground and nothing is notified. With one, it
		// runs in doInUI, so callback.success() fires on the UI thread.
		if(callback==null){
		net.doPost(new NetCallBack(context){
	            @Override
	            public void doInBackground(Response response) {
	                super.doInBackground(response);
	                if(response.isSuccess()){
	                    JSONArray ja =  response.jSONArray();
	                    for(int i=0;i<ja.length();i++){
	                        JSONObject jo=JSONUtil.getJSONObjectAt(ja, i);
	                        String user_key=JSONUtil.getString(jo, "user_key");
	                        add(user_key);
	                    }
	                    
	                    SharedPreferences pro = Utils.getPropertyInstance();
                        if(pro!=null){
                            // Stores response.result, the raw reply, so a later failed request can
                            // rebuild a Response from it.
                            pro.edit().putString(USR_CONN_DATA, response.result).commit();
                        }
	                }else {
	                    SharedPreferences pro = Utils.getPropertyInstance();
	                    if(pro!=null){
	                        String userconcontent  =pro.getString(USR_CONN_DATA, null);
	                        // Fallback path: a Response is rebuilt from the stored string and its
	                        // content is decoded with Utils.decode before the success check. If
	                        // nothing was stored, or the rebuilt reply is not a success, the set
	                        // is left unchanged.
	                        Response response2 =new Response(userconcontent);
	                        response2.content = Utils.decode(response2.content, true);
	                        if(response2.isSuccess()){
	                            JSONArray ja =  response2.jSONArray();
	                            for(int i=0;i<ja.length();i++){
	                                JSONObject jo=JSONUtil.getJSONObjectAt(ja, i);
	                                String user_key=JSONUtil.getString(jo, "user_key");
	                                add(user_key);
	                            }
	                        }
	                    }
	                }
	            }
	        });
		}else {
		    net.doPost(new NetCallBack(context){
		        @Override
		        public void doInUI(Response response,Integer transfer) {
		            super.doInUI(response,transfer);
		            if(response.isSuccess()){
	                    JSONArray ja =  response.jSONArray();
	                    for(int i=0;i<ja.length();i++){
	                        JSONObject jo=JSONUtil.getJSONObjectAt(ja, i);
	                        String user_key=JSONUtil.getString(jo, "user_key");
	                        add(user_key);
	                    }
	                    // Fires after the keys are added but before the reply is stored.
	                    callback.success();
	                    
	                    SharedPreferences pro = Utils.getPropertyInstance();
	                    if(pro!=null){
	                        pro.edit().putString(USR_CONN_DATA, response.result).commit();
	                    }
	                }else {
	                    SharedPreferences pro = Utils.getPropertyInstance();
	                    if(pro!=null){
	                        String userconcontent  =pro.getString(USR_CONN_DATA, null);
	                        Response response2 =new Response(userconcontent);
	                        response2.content = Utils.decode(response2.content, true);
	                        if(response2.isSuccess()){
	                            JSONArray ja =  response2.jSONArray();
	                            for(int i=0;i<ja.length();i++){
	                                JSONObject jo=JSONUtil.getJSONObjectAt(ja, i);
	                                String user_key=JSONUtil.getString(jo, "user_key");
	                                add(user_key);
	                            }
	                            // On a failed request the callback fires only when the stored
	                            // reply rebuilds as a success, so with no usable stored reply it
	                            // is never called.
	                            callback.success();
	                        }
	                    }
	                }
		        }
		    });
		}
		}catch(RuntimeException re){
			// Catches only errors raised while building and posting the request. Exceptions inside
			// the callbacks happen later and are not caught here, and in that case the callback is
			// not called.
			re.printStackTrace();
		}catch(Exception e){
		    e.printStackTrace();
		}
		
	}
	
	/**
	 * Same flow as init(context, callback), except that with a callback the request goes through
	 * doPostInDialog. The callback then runs in a finally block, so it fires whatever happens in
	 * the response handling, including a failed request with nothing stored.
	 */
	public static void initDialog(Context context,final UserConnInitSuccess callback){
        try{
        Map<String,Object> par= UserDataUtils.getPar();
              par.put("rows", 99999);
        
        DhNet net=new DhNet(ConstUrl.get("/forum/index/follow", ConstUrl.TYPE.Forum),par);
        if(callback==null){
        net.doPost(new NetCallBack(context){
                @Override
                public void doInBackground(Response response) {
                    super.doInBackground(response);
                    if(response.isSuccess()){
                        JSONArray ja =  response.jSONArray();
                        for(int i=0;i<ja.length();i++){
                            JSONObject jo=JSONUtil.getJSONObjectAt(ja, i);
                            String user_key=JSONUtil.getString(jo, "user_key");
                            add(user_key);
                        }
                        
                        SharedPreferences pro = Utils.getPropertyInstance();
                        if(pro!=null){
                            pro.edit().putString(USR_CONN_DATA, response.result).commit();
                        }
                    }else {
                        SharedPreferences pro = Utils.getPropertyInstance();
                        if(pro!=null){
                            String userconcontent  =pro.getString(USR_CONN_DATA, null);
                            Response response2 =new Response(userconcontent);
                            response2.content = Utils.decode(response2.content, true);
                            if(response2.isSuccess()){
                                JSONArray ja =  response2.jSONArray();
                                for(int i=0;i<ja.length();i++){
                                    JSONObject jo=JSONUtil.getJSONObjectAt(ja, i);
                                    String user_key=JSONUtil.getString(jo, "user_key");
                                    add(user_key);
                                }
                            }
                        }
                    }
                }
            });
        }else {
            net.doPostInDialog(new NetCallBack(context){
                @Override
                public void doInUI(Response response,Integer transfer) {
                    super.doInUI(response,transfer);
                    try{

                    if(response.isSuccess()){
                        JSONArray ja =  response.jSONArray();
                        for(int i=0;i<ja.length();i++){
                            JSONObject jo=JSONUtil.getJSONObjectAt(ja, i);
                            String user_key=JSONUtil.getString(jo, "user_key");
                            add(user_key);
                        }
                        SharedPreferences pro = Utils.getPropertyInstance();
                        if(pro!=null){
                            pro.edit().putString(USR_CONN_DATA, response.result).commit();
                        }
                    }else {
                        SharedPreferences pro = Utils.getPropertyInstance();
                        if(pro!=null){
                            String userconcontent  =pro.getString(USR_CONN_DATA, null);
                            Response response2 =new Response(userconcontent);
                            response2.content = Utils.decode(response2.content, true);
                            if(response2.isSuccess()){
                                JSONArray ja =  response2.jSONArray();
                                for(int i=0;i<ja.length();i++){
                                    JSONObject jo=JSONUtil.getJSONObjectAt(ja, i);
                                    String user_key=JSONUtil.getString(jo, "user_key");
                                    add(user_key);
                                }
                            }
                        }
                    }
                        }catch(RuntimeException re){
                            re.printStackTrace();
                        }catch(Exception e){
                            e.printStackTrace();
                        }finally {
                            // Runs even when parsing threw, so the caller always regains control
                            // once the reply has been handled.
                            if(callback!=null){
                                callback.success();
                            }
                        }
                }
            });
        }
        }catch(RuntimeException re){
            re.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
        
    }
	
	
	/**
	 * Behaves like init(context, null) but has no outer try/catch, so exceptions from building the
	 * request reach the caller.
	 */
	public static void init(Context context){
	    Map<String,Object> par= UserDataUtils.getPar();
	      par.put("rows", 99999);
	
	    DhNet net=new DhNet(ConstUrl.get("/forum/index/follow", ConstUrl.TYPE.Forum),par);
	    net.doPost(new NetCallBack(context){
	            @Override
	            public void doInBackground(Response response) {
	                super.doInBackground(response);
	                if(response.isSuccess()){
	                    JSONArray ja =  response.jSONArray();
	                    for(int i=0;i<ja.length();i++){
	                        JSONObject jo=JSONUtil.getJSONObjectAt(ja, i);
	                        String user_key=JSONUtil.getString(jo, "user_key");
	                        add(user_key);
	                    }
	                    
	                    SharedPreferences pro = Utils.getPropertyInstance();
	                    if(pro!=null){
	                        pro.edit().putString(USR_CONN_DATA, response.result).commit();
	                    }
	                }else {
	                    SharedPreferences pro = Utils.getPropertyInstance();
	                    if(pro!=null){
	                        String userconcontent  =pro.getString(USR_CONN_DATA, null);
	                        Response response2 =new Response(userconcontent);
	                        response2.content = Utils.decode(response2.content, true);
	                        if(response2.isSuccess()){
	                            JSONArray ja =  response2.jSONArray();
	                            for(int i=0;i<ja.length();i++){
	                                JSONObject jo=JSONUtil.getJSONObjectAt(ja, i);
	                                String user_key=JSONUtil.getString(jo, "user_key");
	                                add(user_key);
	                            }
	                        }
	                    }
	                }
	            }
	        });
	}
	
	/**
	 * The init methods only add keys, so clearing first is the only way a new fetch can drop keys
	 * the server no longer returns.
	 */
	public static void clear(){
	        dataSet.clear();
	}
	
	/**
	 * Completion signal for init and initDialog. It carries no data, so callers read the result
	 * through contains.
	 */
	public interface UserConnInitSuccess{
		public  void  success();
	}
}
