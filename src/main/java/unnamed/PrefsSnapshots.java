package unnamed;

import java.util.HashMap;

/** Takes snapshots of the settings, so a screen can tell on resume whether any of them changed. */
public final class PrefsSnapshots {
    public static PrefsStates snapshot(AnkiDeckApi settings) {
        return new PrefsStates(new HashMap(settings.prefs.getAll()));
    }
}
