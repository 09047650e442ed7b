package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Speaks one sentence with the device's text-to-speech: the source first, the fallback when the
 * first language is not available. A tap while it plays stops it.
 */
@Suppress("UNUSED_PARAMETER")
class AudioClipPlayer(
    private val context: Context,
    private val scope: CoroutineScope,
    private val language: Category2,
    private val source: SentenceSpeechSource,
    onIndex: Any?,
    onProgress: Any?,
    private val onFinished: () -> Any?,
    private val fallback: SentenceSpeechSource,
    private val voiceName: String?,
    private val onState: (PlayerState) -> Any?,
) : Player() {
    private var job: Job? = null

    fun play() {
        if (state == PlayerState.PLAYING) {
            stop()
            return
        }
        index++
        val request = index
        setState(PlayerState.PLAYING)
        job = scope.launch {
            val isCurrent = { index == request }
            val result = SpeechEngineHelper.speak(context, source.text, language, false, isCurrent, voiceName)
            if (result is ErrorOutcome && isCurrent()) {
                SpeechEngineHelper.speak(context, fallback.text, fallback.language, false, isCurrent, voiceName)
            }
            if (isCurrent()) {
                setState(PlayerState.IDLE)
                onFinished()
            }
        }
    }

    fun stop() {
        index++
        job?.cancel()
        job = null
        SpeechEngineHelper.stopSpeaking()
        setState(PlayerState.IDLE)
    }

    override fun setState(state: PlayerState) {
        super.setState(state)
        onState(state)
    }
}
