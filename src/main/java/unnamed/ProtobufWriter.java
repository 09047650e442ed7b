/*
 * Writes objects in protobuf wire format, choosing the encoding from each value's runtime type and
 * from the field's ProtoFieldConfig, which gives the field number and the integer mode. Strings,
 * byte arrays, doubles and floats are written directly. Other numbers and booleans go through the
 * varint, zigzag or fixed paths. Collections repeat the field once per element, and maps write one
 * entry message per pair. Nested objects are length-delimited: encodeLengthDelimited runs the
 * encoder into a byte counter to learn the length, then again into the real stream. With the skip
 * flag set, default values produce no output.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufWriter implements AcceptorTarget {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final FieldDescriptor KEY_DESCRIPTOR = new FieldDescriptor("key", AdapterRegistry.annotationsOf(AdapterRegistry.registryOf(ProtoFieldConfig.class, new FieldSpecB(1))));
    public static final FieldDescriptor VALUE_DESCRIPTOR = new FieldDescriptor("value", AdapterRegistry.annotationsOf(AdapterRegistry.registryOf(ProtoFieldConfig.class, new FieldSpecB(2))));

    public static final MapEntryEncoder MAP_ENTRY_ENCODER = new MapEntryEncoder(7);

    /**
     * One context shared by every typed value encoding; encodeObject overwrites its fields before
     * each use.
     */
    public final ValueEncoderContext valueEncoderContext = new ValueEncoderContext(this, 3);

    /**
     * Temporarily replaced by a counting stream while encodeLengthDelimited measures a nested
     * value.
     */
    public OutputStream output;

    /**
     * Looked up by exact runtime class, so a subclass does not match its parent's encoder.
     */
    public final HashMap objectEncoders;

    public final HashMap valueEncoders;

    public final Visitor2 fallbackEncoder;

    public ProtobufWriter(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2, Visitor2 visitor2) {
        this.output = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = visitor2;
    }

    /**
     * Throws EncodingException2 when the field carries no ProtoFieldConfig.
     */
    public static int getFieldNumber(FieldDescriptor fieldDescriptor) {
        ProtoFieldConfig fieldConfig = (ProtoFieldConfig) fieldDescriptor.getAnnotation(ProtoFieldConfig.class);
        if (fieldConfig == null) {
            throw new EncodingException2("Field has no @Protobuf config");
        }
        return fieldConfig.tag();
    }

    @Override
    public final AcceptorTarget add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // Values added through add always skip defaults.
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    @Override
    public final AcceptorTarget addLong(FieldDescriptor fieldDescriptor, long j) throws IOException {
        encodeLong(fieldDescriptor, j, true);
        return this;
    }

    public final void encodeObject(FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            // Example: a field with tag 3 and the value "hi" writes key 26 (3 shifted left 3, OR
            // 2), then length 2, then the two UTF-8 bytes.
            if (z && charSequence.length() == 0) {
                return;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                // Elements are written with skip off, so an empty string inside a list is still
                // emitted.
                encodeObject(fieldDescriptor, it.next(), false);
            }
            return;
        }
        if (obj instanceof Map) {
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                // Each entry becomes a length-delimited submessage under the map's field number
                // and is never skipped, even when it encodes to nothing.
                encodeLengthDelimited(MAP_ENTRY_ENCODER, fieldDescriptor, (Map.Entry) it2.next(), false);
            }
            return;
        }
        if (obj instanceof Double) {
            double dDoubleValue = ((Double) obj).doubleValue();
            // In Java, -0.0 == 0.0 is true, so negative zero is skipped as well.
            if (z && dDoubleValue == 0.0d) {
                return;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 1);
            // Wire type 1: the double's eight bytes in little-endian order.
            this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(dDoubleValue).array());
            return;
        }
        if (obj instanceof Float) {
            float fFloatValue = ((Float) obj).floatValue();
            if (z && fFloatValue == 0.0f) {
                return;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(fFloatValue).array());
            return;
        }
        // Double and Float were handled above, so every other Number, such as Integer or Long,
        // ends in encodeLong through longValue().
        if (obj instanceof Number) {
            encodeLong(fieldDescriptor, ((Number) obj).longValue(), z);
            return;
        }
        if (obj instanceof Boolean) {
            // true is written as 1 and false as 0, and the 0 is skipped when the skip flag is set.
            encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            return;
        }
        if (!(obj instanceof byte[])) {
            // Lookup order is message encoders, then value encoders, then int-valued and plain
            // enums, then the fallback encoder.
            Visitor2 visitor2 = (Visitor2) this.objectEncoders.get(obj.getClass());
            if (visitor2 != null) {
                encodeLengthDelimited(visitor2, fieldDescriptor, obj, z);
                return;
            }
            ValueEncoder3 valueEncoder3 = (TypedValueEncoder) this.valueEncoders.get(obj.getClass());
            if (valueEncoder3 != null) {
                ValueEncoderContext valueEncoderContext = this.valueEncoderContext;
                // Reset so the value encoder writes under this field with this call's skip
                // setting.
                valueEncoderContext.encoded = false;
                valueEncoderContext.field = fieldDescriptor;
                valueEncoderContext.skipDefault = z;
                valueEncoder3.encode(obj, valueEncoderContext);
                return;
            }
            if (obj instanceof IntEnumLike) {
                // Enums pass true whatever z is, so an enum whose value or ordinal is 0 is never
                // written.
                encodeInt(fieldDescriptor, ((IntEnumLike) obj).getValue(), true);
                return;
            } else if (obj instanceof Enum) {
                encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                return;
            } else {
                encodeLengthDelimited(this.fallbackEncoder, fieldDescriptor, obj, z);
                return;
            }
        }
        byte[] bArr = (byte[]) obj;
        if (z && bArr.length == 0) {
            return;
        }
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
        writeVarint32(bArr.length);
        this.output.write(bArr);
    }

    public final void encodeInt(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        ProtoFieldConfig fieldConfig = (ProtoFieldConfig) fieldDescriptor.getAnnotation(ProtoFieldConfig.class);
        if (fieldConfig == null) {
            throw new EncodingException2("Field has no @Protobuf config");
        }
        // Mode ordinal 0 writes a plain varint, 1 a zigzag varint, and 2 four fixed little-endian
        // bytes; any other ordinal writes nothing.
        int i2 = fieldConfig.mode().ordinal();
        if (i2 == 0) {
            writeVarint32(fieldConfig.tag() << 3);
            // writeVarint32 treats a negative int as unsigned 32 bits, so -1 takes 5 bytes here,
            // while encodeLong writes -1 in 10.
            writeVarint32(i);
        } else {
            if (i2 != 1) {
                if (i2 != 2) {
                    return;
                }
                writeVarint32((fieldConfig.tag() << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                return;
            }
            writeVarint32(fieldConfig.tag() << 3);
            // Zigzag keeps small negatives short: -1 becomes 1, 1 becomes 2, and -2 becomes 3.
            writeVarint32((i >> 31) ^ (i + i));
        }
    }

    public final void encodeLong(FieldDescriptor fieldDescriptor, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return;
        }
        ProtoFieldConfig fieldConfig = (ProtoFieldConfig) fieldDescriptor.getAnnotation(ProtoFieldConfig.class);
        if (fieldConfig == null) {
            throw new EncodingException2("Field has no @Protobuf config");
        }
        int i = fieldConfig.mode().ordinal();
        if (i == 0) {
            writeVarint32(fieldConfig.tag() << 3);
            writeVarint64(j);
        } else {
            if (i != 1) {
                if (i != 2) {
                    return;
                }
                // Fixed mode for longs uses wire type 1 with eight bytes, while encodeInt uses
                // type 5 with four.
                writeVarint32((fieldConfig.tag() << 3) | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                return;
            }
            writeVarint32(fieldConfig.tag() << 3);
            // The same zigzag mapping on 64 bits; for example, -3 becomes 5.
            writeVarint64((j + j) ^ (j >> 63));
        }
    }

    // Encodes obj once into a counting stream to learn its size, then writes the length-prefixed field.
    public final void encodeLengthDelimited(Visitor2 visitor2, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        CountingOutputStream countingOutputStream = new CountingOutputStream(3);
        countingOutputStream.count = 0L;
        long j;
        try {
            OutputStream previous = this.output;
            this.output = countingOutputStream;
            try {
                visitor2.encode(obj, this);
            } finally {
                // Restores the caller's stream even when the encoder throws, so later writes do
                // not go to the counter.
                this.output = previous;
            }
            j = countingOutputStream.count;
        } catch (Throwable th) {
            try {
                countingOutputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        countingOutputStream.close();
        // With skip set, a nested value that encodes to zero bytes is dropped entirely; without
        // it, a key and a length of 0 are written.
        if (z && j == 0) {
            return;
        }
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
        // The second encode must write exactly as many bytes as were counted, or the length prefix
        // will not match the body.
        writeVarint64(j);
        visitor2.encode(obj, this);
    }

    public final void writeVarint32(int i) throws IOException {
        // Emits seven bits per byte with the high bit set while more bits remain; for example, 300
        // yields 0xAC and then 0x02.
        while ((i & (-128)) != 0) {
            this.output.write((i & 127) | 128);
            // The unsigned shift makes negative values finish after five bytes instead of looping
            // forever.
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    public final void writeVarint64(long j) throws IOException {
        while (true) {
            if ((j & (-128)) == 0) {
                this.output.write(((int) j) & 127);
                return;
            } else {
                this.output.write((((int) j) & 127) | 128);
                // The unsigned shift ends a negative long after ten bytes.
                j >>>= 7;
            }
        }
    }
}
