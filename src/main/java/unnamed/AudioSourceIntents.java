package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorvirix.ui.AudioSourcePickerActivity;

/**
 * Builds the Intent that starts the audio source picker for a word card; its answer is read by
 * AudioPickResults.
 */
public abstract class AudioSourceIntents {
    /** Each value the caller gives goes along as an extra; a null one is left out. */
    public static Intent create(Context context, Category2 language, String deviceId, String deviceName, boolean enabled, String origin, String locator) {
        context.getClass();
        language.getClass();
        Intent intent = new Intent(context, AudioSourcePickerActivity.class)
                .putExtra("extra_source_lang", language.code)
                .putExtra("extra_enabled", enabled);
        if (deviceId != null) {
            intent.putExtra("extra_device_id", deviceId);
        }
        if (deviceName != null) {
            intent.putExtra("extra_device_name", deviceName);
        }
        if (origin != null) {
            intent.putExtra("extra_origin", origin);
        }
        if (locator != null) {
            intent.putExtra("extra_locator", locator);
        }
        return intent;
    }
}
