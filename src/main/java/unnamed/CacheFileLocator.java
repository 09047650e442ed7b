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
}
