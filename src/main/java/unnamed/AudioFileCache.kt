package unnamed

import android.content.Context
import java.io.File

/** The audio cache ([StorageUploader]) read and written by candidate: one folder per source id, one file per key. */
class AudioFileCache(context: Context) : StorageUploader(context) {

    /** The cached clip of [key] under [sourceId], or null when it is missing or empty. */
    suspend fun cachedFile(sourceId: String, key: String): File? =
        find(sourceId, key) as File?

    /** Copies [file] into the cache under [candidate] and gives the cached file. */
    suspend fun store(candidate: AudioCandidate, file: File): File? {
        val bytes = file.readBytes()
        store(candidate.sourceId, candidate.key, bytes, candidate.attribution)
        return cachedFile(candidate.sourceId, candidate.key)
    }
}
