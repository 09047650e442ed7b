package unnamed;

import android.content.Context;

import java.io.File;

/**
 * One downloadable model pack as it lies on the device: its files sit in a folder of its own
 * under the app's models folder. A download writes files ending in ".partial" until they are
 * complete.
 */
public class LocalPack {
    public final String name;

    public LocalPack(String name) {
        this.name = name;
    }

    public final File dir(Context context) {
        return new File(new File(context.getNoBackupFilesDir(), "models"), this.name);
    }

    /**
     * Files of the pack are on the device (complete or not).
     */
    public final boolean isInstalled(Context context) {
        File[] files = dir(context).listFiles();
        return files != null && files.length > 0;
    }

    /**
     * The pack is installed and no file of it is still being downloaded.
     */
    public final boolean isReady(Context context) {
        File[] files = dir(context).listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        for (File file : files) {
            if (file.getName().endsWith(".partial")) {
                return false;
            }
        }
        return true;
    }

    public final boolean isAvailable(Context context) {
        return isReady(context);
    }

    /**
     * Removes the pack's files; false when some could not be removed.
     */
    public final boolean delete(Context context) {
        return kotlin.io.FilesKt.deleteRecursively(dir(context));
    }
}
