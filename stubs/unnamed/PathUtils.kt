// Stands in for kotlin.io's File.normalize() (FilesKt.normalize) under the name the code uses.
package unnamed

import java.io.File

object PathUtils {
    @JvmStatic
    fun normalize(file: File): File = file.normalize()
}
