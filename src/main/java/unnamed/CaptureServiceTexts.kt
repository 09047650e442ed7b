package unnamed

import com.lorvirix.CaptureService

/**
 * Translates the recognized [texts] with the service's translator, taking the translations
 * already [pending] for them; [onProgress] gets the translations once they are all in.
 */
suspend fun CaptureService.translateTexts(
    texts: List<Any?>,
    pending: KeyedValueSet? = null,
    onProgress: (suspend (List<Any?>) -> Unit)? = null,
): List<GroupTranslation> {
    val translations = translator().translateAll(texts.map { it.toString() }, provided = pending)
    onProgress?.invoke(translations)
    return translations
}
