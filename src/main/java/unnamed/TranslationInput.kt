package unnamed

/**
 * One translation backend, as the registry holds it: the configured online services, LorviRix
 * Cloud and the on-device engines. Callers also read it as TranslatorBackend, BatchTranslator,
 * BatchTranslationBackend, RowStatusSource and OfflineTranslator, which add the members of their
 * backends.
 */
interface TranslationInput {
    val id: String

    /** Lower values are tried first. */
    val priority: Int

    fun getDisplayName(): String

    fun displayName(): String = getDisplayName()

    /** The backend id under the name a retranslate request reads it by. */
    fun getRequest(): String = id

    suspend fun translate(text: String, sourceLang: String, targetLang: String): String?

    fun close() {
    }

    /** Whether the user switched this backend off. */
    fun isDisabled(): Boolean = false

    fun isOnDevice(): Boolean = true

    fun isReady(): Boolean = true

    /** Whether the backend can translate this language pair at all. */
    fun supports(sourceLang: String, targetLang: String): Boolean = true

    fun matchesLanguages(sourceLang: String, targetLang: String): Boolean = supports(sourceLang, targetLang)

    fun isOnline(): Boolean = !isOnDevice()

    /** Whether the settings summary lists it with the online services (isOnline). */
    fun isPlayback(): Boolean = isOnline()

    /** The id, as the translation picker names it. */
    fun getKey(): String = id

    fun isHardwareSupported(): Boolean = true

    /** Stars shown on the backend's row, 1 to 5. */
    fun getQualityScore(): Float = 0f

    fun getSpeedScore(): Float? = null

    fun isLoaded(): Boolean = false

    fun isDifferentVersion(currentVersion: String, catalogVersion: String): Boolean = false

    fun shouldUpdate(currentVersion: String, catalogVersion: String): Boolean = false

    fun isPartial(): Boolean = false

    /** The status line of the services screen: the backend's own status (status, displayStatus), else none. */
    fun getStatus(): BackendStatus? = (this as? BatchTranslator)?.status() ?: (this as? TranslatorBackend)?.displayStatus ?: HiddenStatus
}
