package unnamed;

import android.content.Context;

import java.io.File;

public interface CacheFileLocator {
    File getCacheFile(Context context);

    long getCacheSize(Context context);

    String getCacheDirName(Context context);

    boolean hasCache(Context context);

    boolean isCacheEnabled(Context context);

    String getName();

    CatalogEntry getCacheStore(Context context);

    /**
     * Sibling of the cache file with ".partial" appended; for example, dict.db becomes
     * dict.db.partial.
     */
    default File getPartialFile(Context context) {
        File f = getCacheFile(context);
        return new File(f.getParentFile(), CommonHelpers.concatTwo(f.getName(), ".partial"));
    }

    /** The model's files are the cache: downloaded means the cache file is there. */
    default boolean isDownloaded(Context context) {
        return hasCache(context);
    }

    default long getModelSizeBytes(Context context) {
        return getCacheSize(context);
    }

    default CatalogEntry getModelInfo(Context context) {
        return getCacheStore(context);
    }

    default String getModelDir(Context context) {
        return getCacheDirName(context);
    }

    /** getCacheStore and getName under the names the model download reads them. */
    default CatalogEntry catalogEntry(Context context) {
        return getCacheStore(context);
    }

    default String getName2() {
        return getName();
    }
}
