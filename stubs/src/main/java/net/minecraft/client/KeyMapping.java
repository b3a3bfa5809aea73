// Stand-in for Minecraft's KeyMapping: a named key, held down or not; ALL holds the registered ones by name.
package net.minecraft.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KeyMapping {
	public static final Map<String, KeyMapping> ALL = new ConcurrentHashMap<>();
	private final String name;
	private boolean isDown;
	/**
	 * Unlike Minecraft's, this constructor puts nothing into ALL.
	 */
	public KeyMapping(String name, int keyCode, String category) { this.name = name; }
	public String getName() { return name; }
	public boolean isDown() { return isDown; }
	public void setDown(boolean isDown) { this.isDown = isDown; }
}
