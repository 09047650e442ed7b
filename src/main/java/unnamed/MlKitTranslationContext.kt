package unnamed

import android.content.Context

/** The on-device (ML Kit) translation of a lookup into [targetLang], in the application's context. */
class MlKitTranslationContext(val context: Context, val targetLang: String) {
    companion object {
        @JvmStatic
        fun create(context: Context, targetLang: String): MlKitTranslationContext =
            MlKitTranslationContext(context.applicationContext, targetLang)
    }
}
