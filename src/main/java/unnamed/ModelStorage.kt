package unnamed

import android.content.Context
import java.io.File

/**
 * Where a local model's files are kept; its caches (such as the mmap cache) live under the root.
 * The backends read it as their CacheFileLocator.
 */
interface ModelStorage : CacheFileLocator {
    fun getRootDir(context: Context): File
}
