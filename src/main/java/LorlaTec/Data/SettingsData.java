package LorlaTec.Data;

// for loading config from JSON
public class SettingsData {
    // 1 -> ALL
    // 2 -> NEARESTS
    public int targetPlayers;

    public boolean isMobGriefing;

    /**
     * Gson uses this constructor, so keys missing from the JSON keep these defaults.
     */
    public SettingsData() {
        targetPlayers = 1;
        isMobGriefing = true;
    }
}
