/*
 * Holds the table that maps each event id to its command lines; init loads it from commands.json
 * and getCommands queries it. readJson is shared with TransManager. It reads the jar copy, or in
 * debug mode an edited copy under config/GarlaTo, and returns null on any failure so callers keep
 * their old table.
 */
package LorlaTec;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * The event command table: the command lines of each event id, read from commands.json.
 */
public final class CommandsManager {
	private static Map<String, String[]> commands = new HashMap<>();

	public static void init(boolean isDebug) {
		Map<String, String[]> loaded = readJson("commands.json", isDebug, new TypeToken<Map<String, String[]>>() {}.getType());
		// A failed read leaves the previous table in place instead of emptying it.
		if (loaded != null) {
			commands = loaded;
		}
	}

	public static String[] getCommands(String eventID) {
		// Unknown ids give an empty array, so callers need no null check.
		return commands.getOrDefault(eventID, new String[0]);
	}

	/**
	 * Reads a data file of the mod jar, or in debug mode the file of that name in config/GarlaTo/ where it exists, so
	 * that edits made while the game runs are picked up on reload. Null, and logged, when it cannot be read:
	 * what was loaded before stays.
	 */
	static <T> T readJson(String fileName, boolean isDebug, Type type) {
		Path override = Paths.get("config/GarlaTo", fileName);
		try (Reader reader = isDebug && Files.exists(override)
				? Files.newBufferedReader(override, StandardCharsets.UTF_8)
				: new InputStreamReader(CommandsManager.class.getResourceAsStream(fileName), StandardCharsets.UTF_8)) {
			return new Gson().fromJson(reader, type);
		} catch (Exception e) {
			GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner: read " + fileName + " error: ", e);
			return null;
		}
	}
}
