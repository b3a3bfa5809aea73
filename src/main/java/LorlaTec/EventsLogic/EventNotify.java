/*
 * Turns an event into a chat line. It looks up the event text by ID and language, then builds a
 * tellraw command aimed at the configured target selector and sends it through the local player.
 * With no player present, the command is only logged.
 */
package LorlaTec.EventsLogic;

import LorlaTec.GarlaToCmdRunnerMod;
import LorlaTec.SettingsManager;
import LorlaTec.TransManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public class EventNotify {
	public static final EventNotify instance = new EventNotify();

	// escape text placed inside a JSON string of the tellraw command
	static String escapeJson(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
	}

	public void notify(EventDataFromApp event) {
		String msg = TransManager.getTrans(event.EventID, event.Lang);
		GarlaToCmdRunnerMod.logger.info("EventNotify: {}", msg);

		// Used only when settings were never initialized; SettingsManager itself falls back to @a
		// instead.
		String targetPlayers = "@p";
		if (SettingsManager.instance != null) {
			// load targetPlayers setting
			targetPlayers = SettingsManager.instance.getPlayers();
		}

		// Three JSON text parts: a fixed italic prefix, the escaped user name in green, then the
		// escaped message in white.
		StringBuilder sb = new StringBuilder()
		.append(String.format("/tellraw %s [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},", targetPlayers))
		.append(String.format("{\"text\":\"%s \",\"color\":\"green\"},", escapeJson(event.UserName)))
		.append(String.format("{\"text\":\"%s\",\"color\":\"white\"}]", escapeJson(msg)));

		LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            GarlaToCmdRunnerMod.logger.error("notify player null");
			GarlaToCmdRunnerMod.logger.info("event: " + sb);
        } else
			GarlaToCmdRunnerMod.sendCommand(sb.toString(), player);
	}
}
