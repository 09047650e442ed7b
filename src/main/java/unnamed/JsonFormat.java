/*
 * Converts between values and JSON using a configuration and a serializers module. decodeElement
 * picks a decoder from the kind of element tree it is given. decodeFromString parses with a reader
 * and then requires that the input ends. encodeToString takes a char buffer from a shared
 * synchronized pool if one is there and writes through a plain or indenting composer. It recycles
 * the writer in a finally block. DEFAULT is one shared instance built from a fixed configuration.
 */
package unnamed;

public abstract class JsonFormat {
    public static final ConstraintTracker DEFAULT = new ConstraintTracker(new JsonConfiguration(false, false, false, false, true, "    ", false, "type", true, DiscriminatorMode.POLYMORPHIC), ConverterHolder.DEFAULT_ADAPTER);
    public final JsonConfiguration configuration;
    public final SuspendHelper serializersModule;
    public final DelayRegistry pool;

    public JsonFormat(JsonConfiguration configuration, SuspendHelper serializersModule) {
        this.configuration = configuration;
        this.serializersModule = serializersModule;
        this.pool = new DelayRegistry(0);
    }

    public final Object decodeElement(ArrayListCodec codec, ResultBase element) {
        element.getClass();
        ElementDecoder decoder;
        // Objects, arrays, and text or the null singleton each get their own decoder; any other
        // kind of element goes to ThrowHelper.throwAssertionError.
        if (element instanceof JsonObject2) {
            decoder = new ObjectDecoder(this, (JsonObject2) element, null, 12);
        } else if (element instanceof JsonArrayValue) {
            decoder = new ArrayDecoder(this, (JsonArrayValue) element);
        } else if (element instanceof TextValue2 || element.equals(NullValue.INSTANCE)) {
            // The cast requires both TextValue2 values and NullValue.INSTANCE to be TextResult
            // instances, or it throws ClassCastException.
            decoder = new TextDecoder(this, (TextResult) element, null);
        } else {
            ThrowHelper.throwAssertionError();
            return null;
        }
        return decoder.decode(codec);
    }

    public final Object decodeFromString(BinarySerializer serializer, String string) {
        serializer.getClass();
        string.getClass();
        DragHelper reader = new DragHelper(string);
        Object object = new TreeDecoder(this, Mode.OBJ, reader, serializer.getDescriptor()).decodeSerializableValue(serializer);
        // token 10 marks the end of the input
        if (reader.consumeNextToken() != 10) {
            // The message quotes the character at currentPosition - 1 in the original string.
            DragHelper.fail(reader, "Expected EOF after parsing, but had " + string.charAt(reader.currentPosition - 1) + " instead", 0, 6);
            // If fail returns, throw null raises NullPointerException, so trailing input can never
            // yield a decoded object.
            throw null;
        }
        return object;
    }

    public final String encodeToString(BinarySerializer serializer, Object value) {
        serializer.getClass();
        TypedHolder writer = new TypedHolder(4, (char) 0);
        StateBox box = StateBox.INSTANCE;
        char[] chars = null;
        // reuse a pooled char buffer when one is available
        synchronized (box) {
            TaskQueue2 arrays = box.buffer;
            char[] pooled = (char[]) (arrays.isEmpty() ? null : arrays.removeLast());
            if (pooled != null) {
                // box.index keeps the total length of the pooled buffers, so it drops by the
                // length of each buffer taken out.
                box.index -= pooled.length;
                chars = pooled;
            }
        }
        // A fresh 128-char buffer is allocated only when the pool had nothing to give.
        if (chars == null) {
            chars = new char[128];
        }
        writer.payload = chars;
        try {
            Mode mode = Mode.OBJ;
            // The encoder gets one slot for each Mode entry.
            CompositeEncoderImpl[] encoders = new CompositeEncoderImpl[Mode.ENTRIES.getSize()];
            // The prettyPrint setting alone decides whether output goes through the indenting
            // composer.
            FreezeResult composer = this.configuration.prettyPrint ? new IndentingWriter(writer, this) : new FreezeResult(writer);
            new CompositeEncoderImpl(composer, this, mode, encoders).encodeSerializableValue(serializer, value);
            // toString is evaluated before the finally block recycles the writer, so the result is
            // built from the buffer while it is still attached.
            return writer.toString();
        } finally {
            writer.recycle();
        }
    }
}
