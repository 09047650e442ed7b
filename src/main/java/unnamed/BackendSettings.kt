package unnamed

/**
 * The settings an online backend reads, as its constructor names them: TranslatorFactory hands in
 * the suppliers that resolve them from the service instance and the stored keys.
 */
typealias Setting<T> = Supplier<T>

/** The stored API key of a service (TextLookupTask). */
typealias SecretSetting = Callback

/** The model list of a service, updated after a fetch (ProviderRequestMapper). */
typealias MutableSetting = Transformer<Any?, Any?>

/** The current value of a setting. */
fun <T> Supplier<T>.value(): T = invoke()

/** The key as stored, or null. */
val Callback.raw: String? get() = invoke() as String?

/** The key, or null when none is stored. */
fun Callback.value(): String? = raw

/** Tokens used today by one service. */
interface UsageCounter {
    fun todayCount(): Long

    /** Adds one response's prompt and completion tokens to today's count. */
    fun record(inputTokens: Long, outputTokens: Long)
}
