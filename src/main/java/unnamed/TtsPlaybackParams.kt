package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A text that its play control reads aloud through the device's text-to-speech engine. */
class TtsPlaybackParams(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val text: String,
    @JvmField val language: Category2,
    @JvmField val voiceName: String?,
) {
    fun play() {
        scope.launch {
            SpeechEngineHelper.speak(context, text, language, false, null, voiceName)
        }
    }
}
