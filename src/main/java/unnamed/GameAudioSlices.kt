package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.RandomAccessFile

/**
 * Cuts clips out of the game-audio capture: a WAV file of 16-bit mono PCM at 44.1 kHz behind a
 * 44-byte header. Ranges are in milliseconds from the start of the capture.
 */
object GameAudioSlices {
    private const val HEADER = 44
    private const val BYTES_PER_MS = 44100 * 2 / 1000.0

    /** Writes the part [lower]..[upper] ms of [source] (the whole capture when both are null) to [target]. */
    @JvmStatic
    fun slice(source: File, lower: Long?, upper: Long?, target: File): File? {
        RandomAccessFile(source, "r").use { input ->
            val dataSize = input.length() - HEADER
            if (dataSize <= 0) return null
            var start = if (lower == null) 0L else (lower * BYTES_PER_MS).toLong() and 1L.inv()
            var end = if (upper == null) dataSize else (upper * BYTES_PER_MS).toLong() and 1L.inv()
            start = start.coerceIn(0L, dataSize)
            end = end.coerceIn(start, dataSize)
            if (end <= start) return null
            val pcm = ByteArray((end - start).toInt())
            input.seek(HEADER + start)
            input.readFully(pcm)
            target.parentFile?.mkdirs()
            target.outputStream().use { out ->
                out.write(header(pcm.size))
                out.write(pcm)
            }
        }
        return target
    }

    private fun header(dataSize: Int): ByteArray {
        val b = java.nio.ByteBuffer.allocate(HEADER).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(44100).putInt(44100 * 2)
            .putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(dataSize)
        return b.array()
    }
}

/**
 * The clip that [candidate] names, copied out of the capture [file] so that a new capture cannot
 * change it while it plays: the whole capture for the key "snapshot", else the key's range.
 */
class MergedTask(
    private val file: File,
    private val candidate: AudioCandidate,
    private val kind: Int,
) : suspend (CoroutineScope) -> File? {
    override suspend fun invoke(p0: CoroutineScope): File? {
        val range = if (candidate.key == "snapshot") null else GameAudioSource.parseSnapshotRange(file, candidate.key)
        val target = File(file.parentFile, "play-" + file.name)
        return GameAudioSlices.slice(file, range?.first, range?.second, target)
    }
}

/** Exports the range [lower]..[upper] of the capture [file] into the app's cache, for a card. */
class SnapshotExportTask(
    private val file: File,
    private val lower: Long,
    private val upper: Long,
    private val context: Context,
    private val candidate: AudioCandidate,
) : suspend (CoroutineScope) -> File? {
    override suspend fun invoke(p0: CoroutineScope): File? {
        val dir = File(context.cacheDir, "game-audio-clips")
        val target = File(dir, "snapshot-" + file.lastModified() + "-" + lower + "-" + upper + ".wav")
        return GameAudioSlices.slice(file, lower, upper, target)
    }
}
