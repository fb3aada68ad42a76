// Stands in for the app's backend server: its push port (plain TCP, one message per line).
package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The client sends "AUTH <user_key> <access_token>" (a bad token closes the connection) and may
 * send "RESULT <json>" acknowledgements. The server sends "MSG <body>" and "CMD <id> <cmd> <msg>"
 * lines; those for a user who is not connected wait until the user's next AUTH.
 */
class PushServer {
	private final ServerSocket socket;
	private final Store store;
	private final Map<String, PrintWriter> clients = new HashMap<String, PrintWriter>();
	private final Map<String, List<String>> queued = new HashMap<String, List<String>>();
	final List<String> results = Collections.synchronizedList(new ArrayList<String>());

	PushServer(int port, Store store) throws IOException {
		this.store = store;
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(new Runnable() {
			public void run() {
				while (!socket.isClosed()) {
					try {
						final Socket s = socket.accept();
						Thread c = new Thread(new Runnable() {
							public void run() {
								serve(s);
							}
						}, "push-client");
						c.setDaemon(true);
						c.start();
					} catch (IOException e) {
						// closed
					}
				}
			}
		}, "push-accept");
		t.setDaemon(true);
		t.start();
	}

	int getPort() {
		return socket.getLocalPort();
	}

	private void serve(Socket s) {
		String userKey = null;
		PrintWriter out = null;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
			out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8));
			String line;
			while ((line = in.readLine()) != null) {
				String[] w = line.trim().split(" ", 3);
				if (w[0].equals("AUTH") && w.length == 3) {
					int state;
					synchronized (store) {
						state = store.check(w[2], w[1]);
					}
					if (state != 0) {
						break;
					}
					userKey = w[1];
					List<String> waiting;
					synchronized (this) {
						clients.put(userKey, out);
						waiting = queued.remove(userKey);
					}
					if (waiting != null) {
						for (String m : waiting) {
							send(userKey, m);
						}
					}
				} else if (w[0].equals("RESULT")) {
					results.add(line.trim().substring(6).trim());
				}
			}
		} catch (IOException e) {
			// the client went away
		} finally {
			synchronized (this) {
				if (userKey != null) {
					clients.remove(userKey, out);
				}
			}
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	synchronized void send(String userKey, String line) {
		PrintWriter out = clients.get(userKey);
		if (out != null) {
			out.print(line + "\n");
			out.flush();
			if (!out.checkError()) {
				return;
			}
			clients.remove(userKey);
		}
		List<String> list = queued.get(userKey);
		if (list == null) {
			queued.put(userKey, list = new ArrayList<String>());
		}
		list.add(line);
	}

	void close() {
		try {
			socket.close();
		} catch (IOException e) {
		}
		synchronized (this) {
			for (PrintWriter out : clients.values()) {
				out.close();
			}
			clients.clear();
		}
	}
}
