/*
 * Copies a SQLite database from a content stream into a caller-given file and logs a summary of
 * the database at the fixed no-backup path. importDatabase checks the 100-byte header and
 * estimates the full size from the header and the provider. It refuses to start without enough
 * free space, then streams the rest, reporting progress and stopping on cancellation. replaceFile
 * moves a finished file over a target after clearing the target's sidecars.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.StatFs
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex

object LocalAudioImporter {

    val SQLITE_HEADER = "SQLite format 3\u0000".toByteArray(Charsets.UTF_8)
    /**
     * These are the journal, WAL and shared-memory files SQLite keeps beside a database; they are
     * deleted along with it.
     */
    val SIDECAR_SUFFIXES = listOf("-journal", "-wal", "-shm")
    val ioLock = Mutex()

    /**
     * Logs the file size, the row count of sources, and the file count and summed consumed for
     * each lowercased extension in audio_files.
     */
    suspend fun importLocalAudio(context: Context) {

        val db = databaseFile(context)


        // Log a summary of the imported database.
        Log.i(
            "PtAudio",
            "Local audio imported: bytes=${db.length()} " +
                    "sources=${LocalAudioDatabase.runWithDatabase(context, "sources", null) { conn ->
                        conn.rawQuery("SELECT count(*) FROM sources", null).use { rs ->
                                if (rs.moveToNext()) {
                                    return@runWithDatabase rs.getLong(0)
                                } else return@runWithDatabase null
                        }
                    }} " +
                    "clips=${LocalAudioDatabase.runWithDatabase(context, "clips by extension", emptyMap<String, Any>()) { conn ->
                        conn.rawQuery(
                            "SELECT lower(extension), count(*), sum(consumed) FROM audio_files GROUP BY lower(extension)", null
                        ).use { rs ->
                                buildMap {
                                    while (rs.moveToNext()) {
                                        put(
                                            rs.getString(0),
                                            mapOf(
                                                "files" to rs.getLong(1),
                                                "bytes" to rs.getLong(2),
                                            ),
                                        )
                                    }
                                }
                        }
                    }}"
        )

    }



    fun databaseFile(context: Context): File =
        File(File(context.noBackupFilesDir, "local-audio"), "android.db")

    fun partFile(context: Context): File = File(databaseFile(context).path + ".part")

    fun deleteDatabase(file: File) {
        file.delete(); deleteSidecars(file)
    }

    fun deleteSidecars(file: File) {
        SIDECAR_SUFFIXES.forEach { File(file.path + it).delete() }
    }

    /** Moves the finished [source] over [target]; the target's old sidecars are removed first. */
    fun replaceFile(source: File, target: File) {
        deleteSidecars(target)
        if (!source.renameTo(target)) throw java.io.IOException("Could not replace ${target.name}")
    }

    fun importDatabase(
        context: Context,
        sourceUri: Uri,
        stream: InputStream,
        destination: File,
        progress: (ProgressEvent) -> Unit,
        importRequest: LocalAudioImport,
    ): ImportResult? {
        // Loops because read may return fewer bytes than asked; a stream that ends early leaves
        // count short and is rejected as InvalidFile.
        val header = ByteArray(100)
        var count = 0
        while (count < header.size) {
            val n = stream.read(header, count, header.size - count)
            if (n < 0) break else count += n
        }

        if (count < header.size || !header.copyOf(SQLITE_HEADER.size).contentEquals(SQLITE_HEADER))
            return InvalidFile

        val decodedPageSize = readUInt16(16, header)
        // SQLite stores a page size of 65536 as 1, because that value does not fit in two bytes.
        val pageSize = if (decodedPageSize == 1) 65536L else decodedPageSize.toLong()
        val pageCount = readUInt32(28, header)
        val changeCounter = readUInt32(24, header)
        val validVersionFor = readUInt32(92, header)
        // The page count is trusted only when the change counter equals version-valid-for;
        // otherwise the expected size is -1. For example, 1000 pages of 4096 bytes give 4,096,000.
        val expected = if (pageCount <= 0 || changeCounter != validVersionFor) -1L else pageCount * pageSize
        val providerLength = runCatching {
            context.contentResolver.openAssetFileDescriptor(sourceUri, "r")?.use {
                it.length.takeIf { length -> length > 0 }
            }
        }.getOrNull()
        // The provider already reports fewer bytes than the header promises.
        if (expected > 0 && providerLength != null && providerLength < expected)
            return ImportSuccess(providerLength, expected)
        // Takes the larger known size; when neither is known it is -1 and the space check is
        // skipped.
        val expectedSize = maxOf(providerLength ?: -1L, expected)
        if (expectedSize > 0) {
            val available = StatFs(context.noBackupFilesDir.absolutePath).availableBytes
            // Requires the larger of size plus 100 MB and size plus 5%: 1 GB needs 1.1 GB, while 4
            // GB needs 4.2 GB.
            val required = maxOf(expectedSize + 100_000_000L, (expectedSize * 105) / 100)
            if (available < required) return InsufficientSpace(required, available)
        }

        // Starts at 100 because the header is written before the loop.
        var total = 100L
        var reported = 0L
        FileOutputStream(destination).use { output ->
            output.write(header)
            val buffer = ByteArray(1 shl 20)
            while (true) {
                // Throws CancellationException once the import's context is cancelled, stopping
                // between chunks.
                importRequest.context.ensureActive()
                val read = stream.read(buffer); if (read < 0) break
                output.write(buffer, 0, read)
                total += read
                // Reports at most once per 8 MiB, not on every 1 MiB chunk.
                if (total - reported >= 8L * 1024 * 1024) {
                    progress(ProgressEvent.CopyingProgress(total, expectedSize))
                    reported = total
                }
            }
            // Forces the written bytes to disk before the stream closes.
            output.fd.sync()
        }
        // A copy shorter than expected returns ImportSuccess with both counts; null means the full
        // size arrived.
        return if (total < expectedSize) ImportSuccess(total, expectedSize) else null
    }

    fun readUInt16(offset: Int, bytes: ByteArray): Int =
        ((bytes[offset].toInt() and 0xff) shl 8) or (bytes[offset + 1].toInt() and 0xff)

    fun readUInt32(offset: Int, bytes: ByteArray): Long =
        (readUInt16(offset, bytes).toLong() shl 16) or readUInt16(offset + 2, bytes).toLong()
}
