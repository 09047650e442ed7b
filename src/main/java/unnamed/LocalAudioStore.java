package unnamed;

import android.content.Context;

import java.io.File;

/** The local-audio file of the importer, under the name the settings screen reads. */
public final class LocalAudioStore {
    public static final LocalAudioStore INSTANCE = new LocalAudioStore();

    public static File audioFile(Context context) {
        return LocalAudioImporter.INSTANCE.databaseFile(context);
    }
}
