package unnamed

import android.content.Context
import java.io.File

/** Where a local model's files are kept; its caches (such as the mmap cache) live under the root. */
interface ModelStorage {
    fun getRootDir(context: Context): File
}
