package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

/** A Gemini error body: {"error": {"code", "message", "status", "details": [...]}}. */
class GeminiErrorResponse(val error: GeminiError?) {
    companion object {
        fun serializer(): KSerializer<GeminiErrorResponse> = GeminiErrorResponseSerializer
    }
}

/** The error of a Gemini error body; each detail is a JSON object carrying its "@type". */
class GeminiError(val code: Int?, val message: String?, val status: String?, val details: List<JsonObject>?)

object GeminiErrorResponseSerializer : KSerializer<GeminiErrorResponse> {
    override val descriptor: SerialDescriptor get() = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): GeminiErrorResponse {
        val body = JsonObject.serializer().deserialize(decoder)
        val error = when (val e = body["error"]) {
            null, is JsonNull -> null
            is JsonObject -> GeminiError(
                (e["code"] as? JsonPrimitive)?.intOrNull,
                (e["message"] as? JsonPrimitive)?.contentOrNull,
                (e["status"] as? JsonPrimitive)?.contentOrNull,
                (e["details"] as? JsonArray)?.filterIsInstance<JsonObject>(),
            )
            else -> throw SerializationException("Gemini error: \"error\" is not an object")
        }
        return GeminiErrorResponse(error)
    }

    override fun serialize(encoder: Encoder, value: GeminiErrorResponse) {
        val error = value.error
        JsonObject.serializer().serialize(encoder, buildJsonObject {
            if (error != null) {
                put("error", buildJsonObject {
                    error.code?.let { put("code", JsonPrimitive(it)) }
                    error.message?.let { put("message", JsonPrimitive(it)) }
                    error.status?.let { put("status", JsonPrimitive(it)) }
                    error.details?.let { put("details", JsonArray(it as List<JsonElement>)) }
                })
            }
        })
    }
}
