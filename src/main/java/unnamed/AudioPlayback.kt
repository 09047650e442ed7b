package unnamed

import android.content.Context
import android.media.MediaPlayer
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

/** Plays one audio clip file through the shared [SampleAudioPlayer] slot and waits until it ends. */
object AudioPlayback {

    @JvmStatic
    fun createPlayer(context: Context, file: File): MediaPlayer =
        MediaPlayer().apply {
            setDataSource(file.absolutePath)
            prepare()
        }

    /**
     * Plays [file], opened by [openPlayer] or else straight from its path; [onDone], when given, is asked first whether the request is still current. A
     * clip that cannot be opened or played gives NoAudio(true).
     */
    @JvmStatic
    suspend fun play(
        file: File,
        openPlayer: (() -> MediaPlayer)?,
        isAutoplay: Boolean,
        onDone: (() -> Boolean)?,
        volume: Double,
    ): PlaybackResult {
        if (onDone != null && !onDone()) return SpeechSuccess
        val player = try {
            if (openPlayer != null) openPlayer() else MediaPlayer().apply {
                setDataSource(file.absolutePath)
                prepare()
            }
        } catch (e: Exception) {
            return NoAudio(true)
        }
        SampleAudioPlayer.stop()
        SampleAudioPlayer.player = player
        val played = suspendCancellableCoroutine { cont ->
            player.setOnCompletionListener { if (cont.isActive) cont.resume(true) }
            player.setOnErrorListener { _, _, _ ->
                if (cont.isActive) cont.resume(false)
                true
            }
            cont.invokeOnCancellation { if (SampleAudioPlayer.player === player) SampleAudioPlayer.stop() }
            player.start()
        }
        if (SampleAudioPlayer.player === player) SampleAudioPlayer.stop()
        return if (played) SpeechSuccess else NoAudio(true)
    }
}
