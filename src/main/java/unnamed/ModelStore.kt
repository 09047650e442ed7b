package unnamed

import android.content.Context

/**
 * The on-device translation models ([BergamotModelStore]) by key: "{source}-{target}", the pair's
 * language codes.
 */
class ModelStore(private val context: Context) {
    /** Deletes the pair's model pack; false when nothing could be removed. */
    fun delete(key: String): Boolean =
        BergamotModelStore(context).modelDir(key.substringBeforeLast('-'), key.substringAfterLast('-')).deleteRecursively()

    companion object {
        /** The code a model pair names a language by: the language code without its region ("zh-TW" gives "zh"). */
        @JvmStatic fun modelCode(name: String): String = name.substringBefore('-')
    }
}
