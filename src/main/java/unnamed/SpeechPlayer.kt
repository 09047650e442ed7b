package unnamed

import android.content.Context
import java.util.function.Supplier

/**
 * A read-aloud player as [recheckSpeechEngine] drives it: the request it speaks ([engineConfig]),
 * the clip choice stored for it ([voiceConfig]), an optional speaker of its own, and the state it
 * shows. [requestId] counts the requests, so a finished older one leaves the state alone.
 */
class SpeechPlayer(
    @JvmField val context: Context,
    @JvmField val language: Category2,
    @JvmField val engineConfig: Supplier<ModelRequest>,
    @JvmField val voiceConfig: Supplier<ExplicitSource?>,
    @JvmField val customSpeaker: (suspend (SpeechCallback) -> TtsLoadResult?)? = null,
) {
    @JvmField var requestId = 0
    @JvmField var state: SpeechState = SpeechState.IDLE

    fun setState(state: SpeechState) {
        this.state = state
    }
}

/** Whether request [requestId] is still the [player]'s current one (the isCurrent of a speech call). */
class SpeechCallback(
    private val player: SpeechPlayer,
    private val requestId: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = player.requestId == requestId
}

/** The speech results under the names the player reads them by. */
typealias SpeakNoEngine = TtsLoadIdle

typealias SpeakUnsupportedLanguage = TtsLoadFailed

/** The audio sources in their registry order ([ModelSourceProvider]). */
typealias AudioSourceRegistry = ModelSourceProvider
