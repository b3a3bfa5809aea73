/*
 * Holds the mod's settings, parsed from a JSON string with Gson, and falls back to a default
 * SettingsData when parsing throws. It also reads two marker files under config/GarlaTo: the
 * first-run flag is true while the disableFirstRun marker is absent, and debug mode is on while
 * the debug marker exists. init must run before instance is used.
 */
package LorlaTec;

import LorlaTec.Data.SettingsData;

import com.google.gson.Gson;

import java.io.File;

public class SettingsManager {
	public static SettingsManager instance;
	private SettingsData data;
	private boolean isFirstRun = true;

	public String getPlayers() {
		// for some reason data = null, use default value
		if (data == null) {
			GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner settings error, data is null. Use default value @a");
			return "@a";
		}
		

		switch (data.targetPlayers) {
			case 1: return "@a";
			case 2: return "@p";
		}

		return "@a";
	}

	public boolean getIsGriefing() {
		// for some reason data = null, use default value
		if (data == null) {
			GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner settings error, data is null. Use default value true");
			return true;
		}

		return data.isMobGriefing;
	}

	private File getFirstRunFile() {
		return new File("config/GarlaTo/disableFirstRun");
	}

	public void disableIsFirstRun() {
		try {
			File file = getFirstRunFile();
			if (!file.exists()) {
				// Creates the parent folders first so createNewFile works on a fresh install. If
				// this throws, isFirstRun keeps its value.
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			isFirstRun = false;
		} catch (Exception e) {
			GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner: init settings error (will be used default): ",
					e);
		}
	}

	public boolean isFirstRun() {
		GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: isFirstRun " + isFirstRun);
		return isFirstRun;
	}

	public boolean isDebug() {
		try {
			return (new File("config/GarlaTo/debug")).exists();
		} catch (Exception e) {
			return false;
		}
	}

	public static void init(String data) {
		try {
			GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: init settings");
			instance = new SettingsManager();
			Gson json = new Gson();
			// Gson returns null rather than throwing for a null or empty string, which leaves data
			// null and sends the getters to their logged defaults.
			instance.data = json.fromJson(data, SettingsData.class);
		} catch (Exception e) {
			// read and use default settings
			GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner: init settings error (will be used default): ",
					e);
			instance = new SettingsManager();
			instance.data = new SettingsData();
		}

		try {
			instance.isFirstRun = !instance.getFirstRunFile().exists();
		} catch (Exception e) {
			// error accessing settings folder or file, so first run is false
			GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner: init first run error: ", e);
			instance.isFirstRun = false;
		}
	}
}
