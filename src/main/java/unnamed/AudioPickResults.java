package unnamed;

import android.content.Intent;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * Reads the answer of the audio source picker: the extras picked_source, picked_key,
 * picked_locator and picked_attribution (JSON) that it sets on RESULT_OK.
 */
public abstract class AudioPickResults {
    /** The picked clip; a pick that names no source and key is NONE. */
    public static Translation parse(Intent data) {
        if (data == null) {
            return Translation.NONE;
        }
        String source = data.getStringExtra("picked_source");
        String key = data.getStringExtra("picked_key");
        if (source == null || key == null) {
            return Translation.NONE;
        }
        String locator = data.getStringExtra("picked_locator");
        String attributionJson = data.getStringExtra("picked_attribution");
        Attribution attribution = attributionJson != null ? (Attribution) Json.Default.decodeFromString((KSerializer) Attribution.Companion.serializer(), attributionJson) : null;
        return new ExplicitSource(source, key, attribution, locator);
    }
}
