package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException

/**
 * The translation step of one language pair: a text in [sourceLang] comes out in [targetLang],
 * translated through the app's translation services in the user's order (the on-device engine
 * last, as [TranslationRouter] runs them); each text is translated once.
 */
class Stage(val sourceLang: String, val targetLang: String) {
    private val translated = ConcurrentHashMap<String, String>()

    /** The translation of [text] made before, or null. */
    fun cached(text: String): String? = translated[text]

    /**
     * The translation of [text], or null when no service gave one (a failed translation
     * leaves the text untranslated, so the lookup still shows the dictionary's own definitions).
     */
    suspend fun translate(text: String): String? {
        translated[text]?.let { return it }
        val result = try {
            TranslationRouter.translateOne(text, sourceLang, targetLang, TranslationRouter.backends(), false).text
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        return result?.also { translated[text] = it }
    }
}
