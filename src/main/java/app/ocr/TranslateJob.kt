/*
 * Translates text on the activity and shows the result in the fragment, or a dash if anything
 * throws.
 */
package app.ocr

import com.lorvirix.MainActivity
import com.lorvirix.ui.TranslationResultFragment

internal suspend fun MainActivity.translateJob(original: String, fragment: TranslationResultFragment) {
            try {
                // The translator is created once, then cached on the activity; ensureModel runs
                // before every translation.
                val t = translator ?: MlTranslator("ja", "en").also { translator = it }
                t.ensureModel()
                val translated = t.translate(original)
                fragment.showTranslation(translated)
            } catch (e: Exception) {
                fragment.showTranslation("—")
            }
        }
