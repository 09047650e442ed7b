package unnamed;

import android.text.format.Formatter;
import android.widget.LinearLayout;

import com.lorvirix.R;
import com.lorvirix.ui.TtsVoiceActivity;

import java.io.File;

import kotlinx.coroutines.Job;

/**
 * The saved-recordings section of TtsVoiceActivity: one row that loads a local audio collection
 * file (onChanged opens the file picker), showing the loaded collection's size once there is one.
 * importJob is the running import of a picked file.
 */
public final class RecordingsController {
    public TtsVoiceActivity activity;
    public LinearLayout container;
    public TtsVoiceActions onChanged;
    public Job importJob;

    public final void refresh() {
        TtsVoiceActivity activity = this.activity;
        LinearLayout container = this.container;
        container.removeAllViews();
        File database = LocalAudioImporter.INSTANCE.databaseFile(activity);
        if (database.isFile()) {
            activity.addTappableRow(container, activity.getString(R.string.local_audio_loaded_digest), Formatter.formatShortFileSize(activity, database.length()), this.onChanged);
        } else {
            activity.addTappableRow(container, activity.getString(R.string.local_audio_load_title), activity.getString(R.string.local_audio_load_subtitle), this.onChanged);
        }
    }
}
