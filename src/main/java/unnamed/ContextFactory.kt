package unnamed

import android.content.Context

/** [MlKitTranslationContext.create], under the name the lookup pipeline calls it. */
object ContextFactory {
    /** The contexts made so far, by target language code; a changed target language evicts its old entry. */
    @JvmField
    val cache = HashMap<String, MlKitTranslationContext>()

    @JvmStatic
    fun create(context: Context, targetLang: String): MlKitTranslationContext =
        cache.getOrPut(targetLang) { MlKitTranslationContext.create(context, targetLang) }
}
