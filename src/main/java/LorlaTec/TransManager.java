/*
 * Keeps the translation table that init loads through CommandsManager.readJson and answers
 * getTrans lookups from it. getLangUI gives the game's own language in the same short form the
 * lookups use.
 */
package LorlaTec;

import LorlaTec.Data.TransData;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * The texts of the notices and event names in RU, EN and ES, read from translations.json.
 */
public final class TransManager {
	private static Map<String, TransData> translations = new HashMap<>();

	public static void init(boolean isDebug) {
		Map<String, TransData> loaded = CommandsManager.readJson("translations.json", isDebug,
				new TypeToken<Map<String, TransData>>() {}.getType());
		if (loaded != null) {
			// The table is replaced only on a successful read, so a bad edit of the debug copy
			// keeps the last good table.
			translations = loaded;
		}
	}

	/**
	 * The text of id in lang (ru, en or es, any case, as the app sends it): EN where that language has none, and the id
	 * itself where the id is unknown.
	 */
	public static String getTrans(String id, String lang) {
		TransData data = translations.get(id);
		if (data == null) {
			return id;
		}

		// Locale.ENGLISH keeps lowercasing independent of the default locale; a null or unlisted
		// language such as de falls to EN.
		String text = switch (lang == null ? "" : lang.toLowerCase(Locale.ENGLISH)) {
			case "ru" -> data.RU;
			case "es" -> data.ES;
			default -> data.EN;
		};
		// An empty or missing text in the chosen language also falls back to EN; an entry with EN
		// hi and an empty RU gives hi for ru.
		return text == null || text.isEmpty() ? data.EN : text;
	}

	/**
	 * The language of the game's interface in the app's form: ru, es or en.
	 */
	public static String getLangUI() {
		String code = Minecraft.getInstance().options.languageCode;
		// Only the prefix counts, so ru_ru gives ru and any code other than ru or es gives en.
		return code.startsWith("ru") ? "ru" : code.startsWith("es") ? "es" : "en";
	}
}
