package unnamed;

import android.content.Context;

import java.io.File;

/**
 * One downloadable model pack as it lies on the device: its files sit in a folder of its own
 * under the app's models folder. A download writes files ending in ".partial" until they are
 * complete.
 */
public class LocalPack implements CacheFileLocator {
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

    // The pack as a catalog download: its folder is the download target, its catalog entry says
    // what to fetch.
    @Override
    public final File getCacheFile(Context context) {
        return dir(context);
    }

    @Override
    public final long getCacheSize(Context context) {
        CatalogEntry entry = getCacheStore(context);
        return entry != null ? entry.size : 0L;
    }

    @Override
    public final String getCacheDirName(Context context) {
        return dir(context).getPath();
    }

    @Override
    public final boolean hasCache(Context context) {
        return isReady(context);
    }

    @Override
    public final boolean isCacheEnabled(Context context) {
        return true;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final CatalogEntry getCacheStore(Context context) {
        return PackDownloader.INSTANCE.findEntry(context, this.name);
    }
}
