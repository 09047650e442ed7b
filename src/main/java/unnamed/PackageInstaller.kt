package unnamed

import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipInputStream

/** File steps of a language-pack install: hashing the downloaded zip and unpacking it. */
object PackageInstaller {
    /** The file's SHA-256 as lowercase hex. */
    @JvmStatic
    fun sha256OfFile(file: File): String = ModelDownloadSource.sha256(file)

    /**
     * Unpacks [zip] into [dir]; entries that would land outside [dir] are skipped. On failure the
     * partly written [dir] is deleted, so it holds either the whole pack or nothing.
     */
    @JvmStatic
    fun extractZipAtomic(zip: File, dir: File) {
        dir.mkdirs()
        val root = dir.canonicalPath + File.separator
        try {
            ZipInputStream(zip.inputStream().buffered()).use { input ->
                while (true) {
                    val item = input.nextEntry ?: break
                    val out = File(dir, item.name)
                    if (!out.canonicalPath.startsWith(root)) continue
                    if (item.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { input.copyTo(it) }
                    }
                }
            }
        } catch (e: Exception) {
            FileDeleter.delete(dir)
            throw e
        }
    }
}

/** Hex digests are compared without regard to case. */
fun String.isSameHash(other: String): Boolean = equals(other, ignoreCase = true)

/**
 * Why the extracted target pack in [dir] may not be installed, or null when it may: a pack
 * counts as installed when its directory holds files, so an empty one is refused.
 */
fun targetPackInvariantViolation(dir: File): String? {
    val names = dir.list()
    return if (!dir.isDirectory || names == null || names.isEmpty()) "Target pack ${dir.name} is empty" else null
}

/** Replaces [to] with [from] in one rename. */
fun moveDirAtomic(from: File, to: File) {
    if (to.exists()) FileDeleter.delete(to)
    Files.move(from.toPath(), to.toPath(), StandardCopyOption.ATOMIC_MOVE)
}
