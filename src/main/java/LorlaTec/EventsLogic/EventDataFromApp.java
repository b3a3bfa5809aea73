/*
 * Parses one line of the form key=value&key=value into four string fields. Keys match without
 * regard to case, and fields whose key is absent stay empty. A pair that does not split into
 * exactly two parts is skipped, as with a=b=c or a trailing a=, and an unknown key is logged. Any
 * exception ends parsing but keeps the fields already set.
 */
package LorlaTec.EventsLogic;

import LorlaTec.GarlaToCmdRunnerMod;

import java.util.Locale;

public class EventDataFromApp {
	public String EventID = "";
	public String UserName = "";
	public String Lang = "";
	public String Cost = "";
	
	@Override
	public String toString() {
		return "EventDataFromApp{ EventID='" + EventID + "', UserName='" + UserName + "', Lang='" + Lang + "', Cost='" + Cost + "' }";
	}

	/**
	 * Runs after splitting, so values can carry = and & as placeholders without breaking the
	 * split; null becomes empty.
	 */
	private String decode(String s) {
		if (s == null) {
			return "";
		}

		return s.replace("%encode_equal%", "=")
				.replace("%encode_amp%", "&");
	}
	
	public EventDataFromApp(String data) {
		try {
			String[] items = data.trim().split("&");
			for (String item : items) {
                String[] parsedData = item.split("=");
				// only plain key=value pairs are accepted
				if (parsedData.length == 2) {
					String key   = decode(parsedData[0]);
                    String value = decode(parsedData[1]);
					switch (key.toLowerCase(Locale.ENGLISH)) {
						case "eventid":
							EventID = value;
							break;
						case "username":
							UserName = value;
							break;
						case "cost":
							Cost = value;
							break;
						case "lang":
							Lang = value;
							break;
						default:
							GarlaToCmdRunnerMod.logger.warn("GarlaTo EventDataFromApp found unknown key: {}", key);
					}
				}
            }
		} catch (Exception e) {
			GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner EventDataFromApp error: ", e);
		}
	}
}
