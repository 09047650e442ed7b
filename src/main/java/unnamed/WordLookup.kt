package unnamed

import com.lorvirix.CaptureService

/** Translates [word] with the language pair of [currentLang], aimed at
 *  [targetLang], and packages the result into an [Outcome].
 */
class WordLookup(private val service: CaptureService) {

    /** The service whose translator and recorder this lookup uses. */
    val services: CaptureService get() = service

    suspend fun lookup(word: String, currentLang: Language, targetLang: String): Outcome {
        val t = service.translator()
        // Only the target is swapped in; the source language still comes from the pair for
        // currentLang.
        val langPair = t.currentLangPair(currentLang).copy(target = targetLang)
        val r = t.translateText(word, langPair)
        return Outcome(r.text, r.note, r.backendDisplayName)
    }

    /** [lookup] in the argument order the translation coordinator calls it. */
    suspend fun translate(text: String, source: Language, target: String): Outcome = lookup(text, source, target)
}
