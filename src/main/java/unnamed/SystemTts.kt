package unnamed

import android.content.Context
import android.speech.tts.Voice

/** The device's text-to-speech engine as the settings summary asks about it; [SpeechEngineHelper] does the work. */
object SystemTts {
    suspend fun isAvailable(context: Context): Boolean = SpeechEngineHelper.isEngineAvailable(context)

    suspend fun voices(context: Context, language: Category2): List<Voice> =
        SpeechEngineHelper.getVoicesForLocale(context, language)

    suspend fun engineName(context: Context): String = SpeechEngineHelper.getEngineLabel(context)
}
