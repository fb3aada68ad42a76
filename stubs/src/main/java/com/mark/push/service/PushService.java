// Stand-in for the app library's push client: a socket client of the server stand-in's push port, one UTF-8 line a
// message. It sends "AUTH <user_key> <access_token>", then hands "MSG <body>" to recv(body) and
// "CMD <id> <cmd> <msg>" to recv(id, cmd, msg); sendMsgResult sends "RESULT <json>".
package com.mark.push.service;

import android.content.Context;
import android.util.Log;

import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.UserDataUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class PushService implements Runnable {

	public interface PushDataCallBack {
		void recv(String id, String cmd, String msg);

		void recv(String body);
	}

	private static PushService instance;
	private final String userKey, accessToken;
	private final PushDataCallBack callBack;
	private final Socket socket = new Socket();
	private volatile boolean closed;

	private PushService(String userKey, String accessToken, PushDataCallBack callBack) {
		this.userKey = userKey;
		this.accessToken = accessToken;
		this.callBack = callBack;
	}

	/**
	 * Connects for the stored user on a background thread. Does nothing without a user, or when a connection
	 * for the same user is up and isFirst does not ask for a new one.
	 */
	public static synchronized void start(Context context, PushDataCallBack callBack, boolean isFirst) {
		UserDataUtils usr = UserDataUtils.getInstance();
		if (usr == null) {
			return;
		}
		if (instance != null) {
			if (!isFirst && !instance.closed && usr.getUser_key() != null && usr.getUser_key().equals(instance.userKey)) {
				return;
			}
			instance.disconnect();
		}
		instance = new PushService(usr.getUser_key(), usr.getAccess_token(), callBack);
		new Thread(instance, "push").start();
	}

	public static synchronized PushService getInstance() {
		return instance;
	}

	@Override
	public void run() {
		try {
			socket.connect(new InetSocketAddress(ConstUrl.PUSH_HOST, ConstUrl.PUSH_PORT), 10000);
			send("AUTH " + userKey + " " + accessToken);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			String line;
			while ((line = in.readLine()) != null) {
				if (line.startsWith("MSG ")) {
					callBack.recv(line.substring(4));
				} else if (line.startsWith("CMD ")) {
					String[] p = line.substring(4).split(" ", 3);
					if (p.length == 3) {
						callBack.recv(p[0], p[1], p[2]);
					}
				}
			}
		} catch (Exception e) {
			if (!closed) {
				Log.w("pushservice", "push connection lost: " + e);
			}
		} finally {
			close();
		}
	}

	private synchronized void send(String line) throws IOException {
		OutputStream out = socket.getOutputStream();
		out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
		out.flush();
	}

	/** Sends the acknowledgement of a pushed result. */
	public void sendMsgResult(JSONObject json) {
		try {
			send("RESULT " + json);
		} catch (IOException e) {
			Log.w("pushservice", "push result not sent: " + e);
		}
	}

	private void close() {
		closed = true;
		try {
			socket.close();
		} catch (IOException e) {
		}
	}

	/** Closes the connection; a later start connects anew. */
	public void disconnect() {
		close();
		synchronized (PushService.class) {
			if (instance == this) {
				instance = null;
			}
		}
	}
}
