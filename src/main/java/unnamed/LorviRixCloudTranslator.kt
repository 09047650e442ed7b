/*
 * Exposes a cloud translator as a selectable row with a status and cooldown controls. The session,
 * key store and cooldown tracker come from ServiceLocator through provider lambdas that are read
 * again on every call rather than cached. translate wraps its text in a one-element list and goes
 * through translateBatch, which moves to the IO dispatcher and passes the current session and a
 * LanguagePair to requestBatch with no contexts. Cooldown queries and commands are forwarded
 * unchanged to the tracker.
 */
package unnamed

import com.lorvirix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LorviRixCloudTranslator : RowStatusSource, CooldownAware {
    val clientProvider: () -> CloudSession = { ServiceLocator.cloudSession }
    val keyStoreProvider: () -> CloudKeyStore = { ServiceLocator.cloudKeyStore }
    val cooldownProvider: () -> CooldownTracker = { ServiceLocator.cooldownTracker }

    override val id: String
        get() = "ptcloud"

    override fun getTitle(): String = "LorviRix Cloud"

    override val priority: Int
        get() = 10

    suspend fun requestBatch(
        session: CloudSession,
        request: LanguagePair,
        texts: List<String>,
        contexts: List<String>,
    ): List<String> {
        // Availability is re-checked for the batch; the batch is then rejected.
        isAvailableFor(request.source, request.target)
        throw TranslatorException(
            "LorviRix Cloud was switched off, or its key removed, during the batch",
            FailureInfo(FailureKind.REJECTED, null),
        )
    }

    /**
     * The result is the first entry of the one-item batch, so an empty list from the batch path
     * would make first() throw NoSuchElementException.
     */
    override suspend fun translate(
        text: String,
        sourceLanguage: String,
        targetLanguage: String,
    ): String = translateBatch(listOf(text), sourceLanguage, targetLanguage).first()

    override suspend fun translateBatch(
        texts: List<String>,
        sourceLanguage: String,
        targetLanguage: String,
    ): List<String> =
        withContext(Dispatchers.IO) {
            requestBatch(clientProvider(), LanguagePair(sourceLanguage, targetLanguage), texts, emptyList())
        }

    override fun supportsBatch(): Boolean = true

    override fun qualityScore(): Float = 4.5f

    override fun requiresApiKey(): Boolean = false

    override fun cooldownMessage(): String = cooldownProvider().cooldownMessage()

    override fun isCoolingDown(): Boolean = cooldownProvider().isCoolingDown()

    override fun scoreOverride(): Float? = null

    override fun isOnDevice(): Boolean = false

    override fun rowStatus(): RowStatus {
        // A stored key is all the row needs to show as ready. Neither the language pair nor the
        // cooldown is checked here, and without a key the row shows the no-key subtitle resource.
        if (keyStoreProvider().hasKey()) {
            return RowStatusReady
        }
        return RowStatusMessage(R.string.pt_cloud_translate_row_subtitle_no_key)
    }

    override fun release() {
        // Each of these cooldown members fetches the tracker through cooldownProvider, so a
        // replaced ServiceLocator entry takes effect on the next call.
        cooldownProvider().release()
    }

    override fun getDuration(): Long? = cooldownProvider().getDuration()

    override fun getState(): CooldownInfo = cooldownProvider().getState()

    override fun startCooldown(remainingMs: Long) {
        cooldownProvider().startCooldown(remainingMs)
    }

    override fun isAvailableFor(
        source: String,
        target: String,
    ): Boolean {
        keyStoreProvider()
        return false
    }
}
