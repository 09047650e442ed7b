package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException

/**
 * The translation step of one language pair: a text in [sourceLang] comes out in [targetLang],
 * translated on the device; each text is translated once.
 */
class Stage(val sourceLang: String, val targetLang: String) {
    private val engine = MlKitTranslationEngine()
    private val translated = ConcurrentHashMap<String, String>()

    /** The translation of [text] made before, or null. */
    fun cached(text: String): String? = translated[text]

    /**
     * The translation of [text], or null when the pair's model gave none (a failed translation
     * leaves the text untranslated, so the lookup still shows the dictionary's own definitions).
     */
    suspend fun translate(text: String): String? {
        translated[text]?.let { return it }
        val result = try {
            engine.translate(text, sourceLang, targetLang)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        return result?.also { translated[text] = it }
    }
}
