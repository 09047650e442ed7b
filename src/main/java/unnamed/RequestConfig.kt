package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder

/**
 * One kind of OpenAI chat call (translate, translate batch, complete): its log tag, what it adds to
 * the request body, and the errors it raises for a 400 reply and for a reply without content.
 */
class RequestConfig(
    log_tag: String,
    messages: Transformer<*, *>? = null,
    request_flow: Transformer<*, *>,
    parsed_flow: Supplier<*>,
    /** Keyless calls use the backend's lazily built client and can be cancelled while in flight. */
    @JvmField val keyless: Boolean = false,
) {
    @JvmField val tag: String = log_tag
    private val bodyExtras = messages
    private val badRequest = request_flow
    private val noContent = parsed_flow

    /** Adds this call's own fields to the request body. */
    fun requestTransform(body: JsonObjectBuilder) {
        val extras = bodyExtras ?: return
        val fields = CacheMap()
        extras.transform(fields)
        for ((key, value) in fields.entries) {
            body.put(key as String, value as JsonElement)
        }
    }

    /** The error for a 400 reply with [body]. */
    fun badRequestError(body: String): Throwable = badRequest.transform(body) as Throwable

    /** The error for a reply without message content. */
    fun errorSupplier(): Throwable = noContent.invoke() as Throwable
}
