/*
 * A singleton serializer for JSON primitives. deserialize reads a whole element through the
 * decoder's JSON view and accepts only a TextResult. serialize sends a NullValue to the null
 * serializer and any other value, cast to TextValue, to the value serializer. The descriptor is
 * built once in the static block under the JsonPrimitive serial name.
 */
package unnamed;

public final class JsonPrimitiveSerializer implements BinarySerializer {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    
    public static final r23 descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        ResultBase element = JsonSerializerSupport.asJsonDecoder(decoder).decodeJsonElement();
        if (!(element instanceof TextResult)) {
            // The error carries offset -1 and the element's text, and its message names the
            // element's simple class name.
            throw JsonExceptions.unexpectedJson(-1, "Unexpected JSON element, expected JsonPrimitive, had " + ClassNameUtils.simpleNameOf(element.getClass()), element.toString());
        }
        return (TextResult) element;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        TextResult obj2 = (TextResult) obj;
        JsonSerializerSupport.asJsonEncoder(encoder);
        
        if (obj2 instanceof NullValue) {
            encoder.writeMessageField(JsonNullSerializer.INSTANCE, NullValue.INSTANCE);
        } else {
            // Every non-null primitive must be a TextValue, or this cast throws
            // ClassCastException.
            TextValue jsonLiteral = (TextValue) obj2;
            encoder.writeMessageField(JsonValueSerializer.INSTANCE, jsonLiteral);
        }
    }

    static {
        descriptor = SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", ResultKind.STATE_9, new SerialDescriptor[0]);
    }
}
