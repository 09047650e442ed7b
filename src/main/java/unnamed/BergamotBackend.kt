package unnamed

import android.content.Context
import com.lorvirix.bergamot.BergamotEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The on-device Bergamot translator: one engine per installed language pair, switched on and off
 * by the "bergamot_enabled" setting that [enabled] reads.
 */
open class BergamotBackend(context: Context, private val enabled: ValueSource) : OfflineTranslator {
    @JvmField
    val pairs = BergamotModelStore(context)

    private val engines = HashMap<String, BergamotEngine>()

    override val id: String get() = "bergamot"

    override fun getDisplayName(): String = "Bergamot"

    override val priority: Int get() = 20

    override fun getSpeedFactor(): Float = 1.0f

    override fun requiresNetwork(): Boolean = false

    override fun getModelSizeMb(): Float? = null

    override fun supportsOffline(): Boolean = true

    override fun supportsLanguagePair(sourceLang: String, targetLang: String): Boolean =
        pairs.hasModels(sourceLang, targetLang)

    override fun isDisabled(): Boolean = enabled.get() != true

    override suspend fun translate(text: String, sourceLang: String, targetLang: String): String? {
        if (!pairs.hasModels(sourceLang, targetLang)) return null
        val engine = synchronized(engines) {
            engines.getOrPut(sourceLang + targetLang) { BergamotEngine(pairs.modelDir(sourceLang, targetLang)) }
        }
        return withContext(Dispatchers.Default) { engine.translate(text) }
    }

    override fun close() {
        synchronized(engines) {
            engines.values.forEach { it.close() }
            engines.clear()
        }
    }
}
