package unnamed

import android.content.Context
import java.io.File

class SaveAudioClip(
    private val file: File,
    private val start:  Long,
    private val end:  Long,
    private val context: Context,
    private val track: AudioCandidate.Track
) {
    /**
     * Cuts the clip between [start] and [end] out of [file], encodes it and
     * uploads it for [track]. Returns the upload result, or null when no
     * samples could be read.
     */
    suspend fun save(): Any? {
        // Use AudioClipUtils to extract PCM between bounds
        val pcmData = AudioClipUtils.readSamples(file, start, end)
        // An empty read ends the save here, so nothing is normalized, encoded or uploaded.
        if (pcmData.isEmpty()) {
            return null
        }

        // Normalize the samples in place before encoding.
        AudioNormalizer.normalizeShorts(pcmData)

        // The rate is read from the source file, so the encoded clip keeps the original timing.
        val sampleRate = AudioClipUtils.readSampleRate(file)

        // Encode PCM → AAC
        val aacBytes = AudioClipUtils.encodeToAacBytes(
            pcmData,
            sampleRate,
            context.cacheDir
        )

        // Upload the encoded clip to the game_audio bucket under the track's key.
        val uploader = StorageUploader(context)
        return uploader.upload(
            "game_audio",
            track.key,
            aacBytes,
            null
        )
    }
}
