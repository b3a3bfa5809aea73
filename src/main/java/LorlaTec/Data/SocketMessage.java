/*
 * Carries one message between the mod and the app as two public strings; Gson serializes both
 * fields, so data is sent as a JSON string, not as a nested object.
 */
package LorlaTec.Data;

import com.google.gson.Gson;

/**
 * A message between the mod and the app: its type ("event" or "config") and its data. toString gives its JSON.
 */
public class SocketMessage {
	public String type;
	public String data;

	public SocketMessage(String type, String data) {
		this.type = type;
		this.data = data;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
