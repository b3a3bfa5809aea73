// Stand-in for the desktop app: a websocket server at ws://127.0.0.1:13715/garlato. It answers the mod's config request
// with the settings JSON given as its argument and sends each line typed on its input to the game: one that starts
// with { as a config message, any other (eventid=...&username=...&lang=...) as an event. It prints what it receives
// and stops when its input ends.
package example;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.*;
import java.net.InetSocketAddress;

public class App extends WebSocketServer {
	private final String settings;
	public App(String settings) {
		super(new InetSocketAddress("127.0.0.1", 13715));
		this.settings = settings;
		setReuseAddr(true);
	}
	public void send(String line) { broadcast(message(line.startsWith("{") ? "config" : "event", line)); }
	private static String message(String type, String data) {
		return "{\"type\":\"" + type + "\",\"data\":\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
	}
	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
		if (handshake.getResourceDescriptor().equals("/garlato")) System.out.println("[app] game connected");
		else conn.close();
	}
	@Override
	public void onMessage(WebSocket conn, String message) {
		System.out.println("[app] received " + message);
		if (message.contains("\"config\"")) conn.send(message("config", settings));
	}
	@Override
	public void onClose(WebSocket conn, int code, String reason, boolean remote) { System.out.println("[app] game disconnected"); }
	@Override
	public void onError(WebSocket conn, Exception ex) { System.out.println("[app] " + ex); }
	@Override
	public void onStart() { System.out.println("[app] listening"); }
	public static void main(String[] args) throws Exception {
		App app = new App(args.length > 0 ? args[0] : "{\"targetPlayers\":1,\"isMobGriefing\":true}");
		app.start();
		new BufferedReader(new InputStreamReader(System.in)).lines().filter(line -> !line.isBlank()).forEach(line -> app.send(line.trim()));
		app.stop(1000);
	}
}
