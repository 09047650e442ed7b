package unnamed

import android.content.Context

/**
 * The OCR engines (packs) the app knows, by the id their choice is stored under, and the one the
 * settings select for a language; the recognizer they run in is [OcrProcessor].
 */
object OcrEngines {
    /** The id a chosen pack is stored under: its first pack name (e.g. "paddle-rec-cjk", "meiki-ja"), else its name. */
    @JvmStatic
    fun idOf(pack: Collapsible): String = pack.names.firstOrNull() as String? ?: pack.toString()

    /** The pack the settings select for [language], or null when it has none. */
    @JvmStatic
    fun selected(context: Context, language: Category2): Collapsible? = OcrModelManager.selectPack(context, language)

    /** The recognizer the engines run in, built on first use. */
    @JvmStatic
    fun active(): OcrProcessor = OcrProcessor.instance

    /** Builds the recognizer before a read starts. */
    @JvmStatic
    fun prepare() {
        OcrProcessor.instance
    }
}

/** The label of a pack in the settings summary: its id. */
@Suppress("UNUSED_PARAMETER")
fun Collapsible.displayLabel(context: Context): String = OcrEngines.idOf(this)
