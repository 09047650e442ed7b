package unnamed

import android.content.Context

/** [MlKitTranslationContext.create], under the name the lookup pipeline calls it. */
object ContextFactory {
    @JvmStatic
    fun create(context: Context, targetLang: String): MlKitTranslationContext = MlKitTranslationContext.create(context, targetLang)
}
