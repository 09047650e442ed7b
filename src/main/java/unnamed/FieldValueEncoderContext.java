/*
 * A one-shot sink that writes a single value for the current field to one of five writer types
 * chosen by variant. Variants 0, 1, 2 and 3 use ProtobufWriter3, ProtobufWriter4, ProtobufWriter5
 * and ProtobufWriter; any other value uses ProtobufWriter2. The encoder must be of the matching
 * type, or the cast throws ClassCastException. field and ignoreDefault are read when add runs, so
 * the caller sets them first. hasValue turns a second add into an EncodingException2, and nothing
 * in this class resets it.
 */
package unnamed;

import java.io.IOException;

public final class FieldValueEncoderContext implements ValueEncoderSink {
    /**
     * Mutable and read at each add, so it must be assigned before a value is written.
     */
    public FieldDescriptor field;
    public final int variant;
    /**
     * Shared by both add overloads, so a string followed by a boolean also counts as a second
     * value.
     */
    public boolean hasValue;
    /**
     * Passed unchanged to the writer's encode call.
     */
    public boolean ignoreDefault;
    public final AcceptorTarget encoder;

    /**
     * Starts unused and with ignoreDefault false; field stays unset until the caller assigns it.
     */
    public FieldValueEncoderContext(AcceptorTarget encoder, int variant) {
        this.variant = variant;
        this.hasValue = false;
        this.ignoreDefault = false;
        this.encoder = encoder;
    }

    @Override
    public final ValueEncoderSink add(String value) throws IOException {
        switch (this.variant) {
            case 0:
                if (this.hasValue) {
                    // The check comes before any write, so a rejected second value leaves the
                    // first as the only one written.
                    throw new EncodingException2("Cannot encode a second value in the ValueEncoderContext");
                }
                // The flag is set before encoding, so if the writer throws, the context still
                // counts as used and a retry is rejected.
                this.hasValue = true;
                ProtobufWriter3 protobufWriter3 = (ProtobufWriter3) this.encoder;
                FieldDescriptor fieldDescriptor = this.field;
                boolean ignore = this.ignoreDefault;
                protobufWriter3.encodeObject(fieldDescriptor, value, ignore);
                return this;
            case 1:
                if (this.hasValue) {
                    throw new EncodingException2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ProtobufWriter4 protobufWriter4 = (ProtobufWriter4) this.encoder;
                FieldDescriptor fieldDescriptor2 = this.field;
                boolean ignore2 = this.ignoreDefault;
                protobufWriter4.encodeObject(fieldDescriptor2, value, ignore2);
                return this;
            case 2:
                if (this.hasValue) {
                    throw new EncodingException2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ProtobufWriter5 protobufWriter5 = (ProtobufWriter5) this.encoder;
                FieldDescriptor fieldDescriptor3 = this.field;
                boolean ignore3 = this.ignoreDefault;
                protobufWriter5.encodeObject(fieldDescriptor3, value, ignore3);
                return this;
            case 3:
                if (this.hasValue) {
                    throw new EncodingException2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ProtobufWriter protobufWriter = (ProtobufWriter) this.encoder;
                FieldDescriptor fieldDescriptor4 = this.field;
                boolean ignore4 = this.ignoreDefault;
                protobufWriter.encodeObject(fieldDescriptor4, value, ignore4);
                return this;
            // Reached by every variant outside 0–3, including negative ones.
            default:
                if (this.hasValue) {
                    throw new EncodingException2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ProtobufWriter2 protobufWriter2 = (ProtobufWriter2) this.encoder;
                FieldDescriptor fieldDescriptor5 = this.field;
                boolean ignore5 = this.ignoreDefault;
                protobufWriter2.encodeObject(fieldDescriptor5, value, ignore5);
                return this;
        }
    }

    @Override
    public final ValueEncoderSink add(boolean value) throws IOException {
        switch (this.variant) {
            case 0:
                if (this.hasValue) {
                    throw new EncodingException2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ProtobufWriter3 protobufWriter3 = (ProtobufWriter3) this.encoder;
                FieldDescriptor fieldDescriptor = this.field;
                boolean ignore = this.ignoreDefault;
                protobufWriter3.encodeInt(fieldDescriptor, value ? 1 : 0, ignore);
                return this;
            case 1:
                if (this.hasValue) {
                    throw new EncodingException2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ProtobufWriter4 protobufWriter4 = (ProtobufWriter4) this.encoder;
                FieldDescriptor fieldDescriptor2 = this.field;
                boolean ignore2 = this.ignoreDefault;
                protobufWriter4.encodeInt(fieldDescriptor2, value ? 1 : 0, ignore2);
                return this;
            case 2:
                if (this.hasValue) {
                    throw new EncodingException2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ProtobufWriter5 protobufWriter5 = (ProtobufWriter5) this.encoder;
                FieldDescriptor fieldDescriptor3 = this.field;
                boolean ignore3 = this.ignoreDefault;
                protobufWriter5.encodeInt(fieldDescriptor3, value ? 1 : 0, ignore3);
                return this;
            case 3:
                if (this.hasValue) {
                    throw new EncodingException2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ProtobufWriter protobufWriter = (ProtobufWriter) this.encoder;
                FieldDescriptor fieldDescriptor4 = this.field;
                // The same 1/0 mapping, computed into a local before the call.
                int intValue = value ? 1 : 0;
                boolean ignore4 = this.ignoreDefault;
                protobufWriter.encodeInt(fieldDescriptor4, intValue, ignore4);
                return this;
            default:
                if (this.hasValue) {
                    throw new EncodingException2("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ProtobufWriter2 protobufWriter2 = (ProtobufWriter2) this.encoder;
                FieldDescriptor fieldDescriptor5 = this.field;
                int intValue2 = value ? 1 : 0;
                boolean ignore5 = this.ignoreDefault;
                protobufWriter2.encodeInt(fieldDescriptor5, intValue2, ignore5);
                return this;
        }
    }

}
