package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The batch reply {"translations": [...]} ([BatchTranslationsWrapper]) as the Gemini backend reads it. */
class GeminiBatchResponse(val translations: List<String>?) {
    companion object {
        fun serializer(): KSerializer<GeminiBatchResponse> = GeminiBatchResponseSerializer
    }
}

object GeminiBatchResponseSerializer : KSerializer<GeminiBatchResponse> {
    @Suppress("UNCHECKED_CAST")
    private val wrapper = BatchTranslationsWrapper.Companion.serializer() as KSerializer<BatchTranslationsWrapper>

    override val descriptor: SerialDescriptor get() = wrapper.descriptor

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GeminiBatchResponse =
        GeminiBatchResponse(wrapper.deserialize(decoder).translations as List<String>?)

    override fun serialize(encoder: Encoder, value: GeminiBatchResponse) {
        wrapper.serialize(encoder, BatchTranslationsWrapper(if (value.translations == null) 0 else 1, value.translations))
    }
}
