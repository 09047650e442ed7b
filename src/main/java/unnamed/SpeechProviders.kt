package unnamed

import android.content.Context
import android.speech.tts.Voice
import com.lorvirix.R

/** The online voice service set up in the settings, as the settings summary shows it. */
object SpeechProviders {
    /** The configured service, or null when none is set up. */
    @JvmStatic
    fun forSettings(settings: AnkiDeckApi): OnlineTtsConfig? = TtsModelRepository.loadConfig(settings)
}

/** The service named by its host. */
fun OnlineTtsConfig.displayName(): String = host

/** The saved device voice when the engine has it, else the engine's default voice's label. */
fun describeVoice(context: Context, voices: List<Voice>, preference: String?): String =
    voices.firstOrNull { it.name == preference }?.name ?: context.getString(R.string.tts_voice_default)

/** The translation backends of the registry, as the settings summary lists them. */
object ServiceLookup {
    @JvmStatic
    fun all(): List<TranslationInput> = TranslationRouter.backends()

    /** The backend of the service [id], or null when the registry has none. */
    @JvmStatic
    fun lookup(id: String): TranslationInput? = all().firstOrNull { it.id == id }

    /** [lookup] under the name the service toggle calls. */
    @JvmStatic
    fun find(id: String): TranslationInput? = lookup(id)
}

/** A backend that can be paused until a time: the settings summary leaves it out meanwhile. */
typealias AppConfig2 = RateLimitAware
