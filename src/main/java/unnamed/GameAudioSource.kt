/*
 * Serves sentence audio from the current game-audio capture. candidates offers the whole capture
 * under the plain key "snapshot", while explicitSnapshotPath builds range keys tied to the file's
 * modification time. fetchAudio and fetchAudioFile both find the file through localFile and check
 * the key with parseSnapshotRange, so a range key stops working once the capture file is
 * rewritten. Playback and export run on Dispatchers.IO.
 */
package unnamed

import android.content.Context

import com.lorvirix.R

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Audio source backed by the captured game-audio file. It offers the whole
 * capture as a single candidate and accepts `snapshot@<modified>-<start>-<end>.m4a`
 * keys that refer to a slice of it.
 */
internal object GameAudioSource : AudioSource {
	/**
	 * Groups are the file's lastModified, then the lower and upper bounds; matchEntire needs the
	 * whole key to fit.
	 */
	private val SNAPSHOT_PATTERN = Regex("^snapshot@(\\d+)-(\\d+)-(\\d+)\\.m4a$")

	override val id: String = "game_audio"

    override fun supports(request: ModelRequest): Boolean {
        // Word-level requests get nothing from this source.
        return (request.kind == SpeechUnit.SENTENCE)
    }

    override fun needsSetup(context: Context): Boolean {
        return false
    }

    override val requiresNetwork: Boolean get() {
        return false
    }

    override suspend fun resolveVoice(context: Context, request: ModelRequest): AudioCandidate? {
        return candidates(context, request).firstOrNull()
    }

    override fun displayName(context: Context): String {
        return context.getString(R.string.audio_source_game_name)
    }

    override suspend fun candidates(context: Context, request: ModelRequest): List<AudioCandidate> {
        val file = GameAudioCleaner.currentAudioFile
        // 44 bytes is the WAV header; a file no longer than that holds no audio
        return (if (file != null && file.exists() && (file.length() > 44L)) {
            listOf(
                AudioCandidate(
                    "game_audio",
                    "snapshot",
                    ResourceText(R.string.audio_source_game_name),
                    ResourceText(R.string.audio_source_game_ready),
                    locator = file.absolutePath
                )
            )
        } else {
            emptyList()
        })
    }

    @JvmStatic
    fun explicitSnapshotPath(file: File, lower: Long, upper: Long): ExplicitSource {
        // Example: a file modified at 1000 with bounds 200 and 900 gives key
        // snapshot@1000-200-900.m4a, which parseSnapshotRange turns back into (200, 900) for that
        // same file.
        return ExplicitSource(
            "game_audio", "snapshot@" + file.lastModified().toString() + "-" + lower.toString() + "-" + upper.toString() + ".m4a",
            locator = file.absolutePath
        )
    }

    override suspend fun fetchAudio(
        context: Context,
        candidate: AudioCandidate,
        request: ModelRequest,
        key: Boolean,
        argument: (() -> Boolean)?
    ): TtsLoadResult {
        val file = localFile(candidate)
        val spec = candidate.key
        if (file == null) {
            return FailedResult3(false)
        }
        // The plain key plays the whole capture; any other key must be a range that is valid for
        // this file's current modification time.
        if (spec != "snapshot" && parseSnapshotRange(file, spec) == null) {
            return FailedResult3(false)
        }
        // A null result from the task ends in the same failure as a missing file.
        val snapshot = withContext(Dispatchers.IO, MergedTask(file, candidate, 20)) as File?
            ?: return FailedResult3(false)
        return withContext(Dispatchers.IO) { AudioPlayback.play(snapshot, null, key, argument, 63.1) }
    }

    override suspend fun fetchAudioFile(context: Context, candidate: AudioCandidate, request: ModelRequest): Any? {
        val file = localFile(candidate) ?: return null
        // Only range keys export; the plain snapshot key fails the pattern and yields null.
        val range = parseSnapshotRange(file, candidate.key) ?: return null
        val (lower, upper) = range
        return withContext(Dispatchers.IO, SnapshotExportTask(file, lower, upper, context, candidate))
    }

    fun parseSnapshotRange(file: File, spec: String): Pair<Long, Long>? {
        val match = SNAPSHOT_PATTERN.matchEntire(spec)
        if (match != null && match.groupValues[1].toLong() == file.lastModified()) {
            val lower = match.groupValues[2].toLong()
            val upper = match.groupValues[3].toLong()
            // Bounds must strictly increase: 200-200 or 900-200 give null.
            if (upper > lower) {
                return lower to upper
            }
        }
        return null
    }

    fun localFile(candidate: AudioCandidate): File? {
        val path = candidate.locator
        // The candidate's own path wins; without one the current capture is used, and either must
        // pass the same 44-byte size test as candidates.
        val file = if (path != null) File(path) else GameAudioCleaner.currentAudioFile
        if (file != null && file.exists() && file.length() > 44L) {
            return file
        }
        return null
    }

}
