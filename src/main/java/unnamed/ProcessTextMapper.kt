/*
 * Wraps the activity's translator as a suspend function whose behaviour is fixed by the mode given
 * at construction. Mode 0 translates one string with the current language pair into a
 * PanelTranslation. Mode 1 translates a PendingTranslation's group texts into a list. Other modes
 * return translateText's raw result.
 */
package unnamed

import com.lorvirix.model.PendingTranslation
import com.lorvirix.processtext.ProcessTextActivity

class ProcessTextMapper(
    private val activity: ProcessTextActivity,
    private val mode: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val text = input as String
                // The cast means a translateText result of another type throws ClassCastException
                // here.
                val translated =
                    activity.translator.value.translateText(
                        text,
                        activity.translator.value.currentLangPair(null),
                    ) as GroupTranslation
                // An empty translation counts as no result.
                if (translated.translation.isEmpty()) return null
                return PanelTranslation(
                    translated.translation,
                    translated.sourceText,
                    translated.backendDisplayName,
                )
            }

            1 -> {
                val pending = input as PendingTranslation
                val translated = activity.translator.value.translateAll(pending.groupTexts)
                // Unlike mode 0, empty translations are kept, so the list matches translateAll's
                // size and order.
                return translated.map { item ->
                    PanelTranslation(
                        item.translation,
                        item.sourceText,
                        item.backendDisplayName,
                    )
                }
            }

            else -> {
                val text = input as String
                return activity.translator.value.translateText(
                    text,
                    activity.translator.value.currentLangPair(null),
                )
            }
        }
    }
}
