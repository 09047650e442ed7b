/*
 * Sweeps the game-audio cache folder; other code sets the static currentAudioFile to mark the file
 * to keep.
 */
package unnamed;

import android.content.ContextWrapper;

import java.io.File;

public abstract class GameAudioCleaner {

    public static volatile File currentAudioFile;

    // Deletes cached "snap-" audio files older than a day, except the one currently in use
    public static void clearStaleAudio(ContextWrapper context) {
        long now = System.currentTimeMillis();
        // Read once, so the whole loop compares against one snapshot.
        File keep = currentAudioFile;
        File dir = new File(context.getCacheDir(), "game-audio");
        File[] files = dir.listFiles();
        // Null when the folder is missing.
        if (files == null) return;
        for (File file : files) {
            if (Equality.areEqual(file, keep)) continue;
            String name = file.getName();
            // 86400000 ms is 24 hours.
            if (StringSearch.startsWith(name, "snap-", false) && now - file.lastModified() > 86400000L) {
                file.delete();
            }
        }
    }
}
