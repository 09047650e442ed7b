/*
 * Writes objects to an OutputStream in protobuf wire format. The wire type comes from each value's
 * Java type, and the tag and integer encoding come from the field's @Protobuf config. encodeObject
 * tries strings, collections, maps, doubles, floats, numbers, booleans, byte arrays, registered
 * message encoders, registered value encoders, int-valued types and enums, then the fallback
 * encoder. A nested message is encoded twice: first into a byte-counting stream to measure it,
 * then into the real output after its tag and length. Because output is swapped during measuring,
 * calls on one instance must not interleave.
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
import java.util.Map;
import java.util.Set;

public final class ProtobufWriter2 implements SchemaWriter {
   public static final Charset UTF8 = Charset.forName("UTF-8");
   public static final FieldSpec keyField;
   public static final FieldSpec valueField;
   public static final MapEntryEncoder mapEntryWriter;
   public OutputStream output;
   public final HashMap messageEncoders;
   public final HashMap valueEncoders;
   public final Visitor2 fallbackEncoder;
   /**
    * One context reused for every value-encoder call; encodeObject resets its fields before each
    * use, so encoders must not keep it between calls.
    */
   public final ValueEncoderContext reusableContext;

   public ProtobufWriter2(ByteArrayOutputStream out, HashMap visitors, HashMap encoders, Visitor2 fallback) {
      this.reusableContext = new ValueEncoderContext(this, 4);
      this.output = out;
      this.messageEncoders = visitors;
      this.valueEncoders = encoders;
      this.fallbackEncoder = fallback;
   }

   @Override
   public final SchemaWriter add(FieldSpec field, Object value) throws IOException {
      // Passing ignoreDefault true means empty strings, zero numbers, false and empty byte arrays
      // write nothing.
      this.encodeObject(field, value, true);
      return this;
   }

   @Override
   public final SchemaWriter add(FieldSpec field, long value) throws IOException {
      this.encodeLong(field, value, true);
      return this;
   }

   public final void encodeObject(FieldSpec field, Object value, boolean ignoreDefault) throws IOException {
      if (value != null) {
         if (value instanceof CharSequence) {
            CharSequence s = (CharSequence)value;
            if (!ignoreDefault || s.length() != 0) {
               // Wire type 2 is length-delimited; for tag 3 the key byte is (3 << 3) | 2 = 26,
               // followed by the UTF-8 byte count and the bytes.
               this.writeVarint32(tagOf(field) << 3 | 2);
               byte[] utf8 = s.toString().getBytes(UTF8);
               this.writeVarint32(utf8.length);
               this.output.write(utf8);
               return;
            }
         } else if (value instanceof Collection) {
            // Each element is written with its own tag, and ignoreDefault is false so zero or
            // empty elements still appear. A null element writes nothing.
            for (Object item : (Collection)value) {
               this.encodeObject(field, item, false);
            }
         } else if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>)((Map)value).entrySet()) {
               this.encodeNested(mapEntryWriter, field, entry, false);
            }
         } else if (value instanceof Double) {
            double d = (Double)value;
            if (!ignoreDefault || d != 0.0) {
               // Wire type 1 is a fixed 8-byte little-endian value.
               this.writeVarint32(tagOf(field) << 3 | 1);
               this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
               return;
            }
         } else if (value instanceof Float) {
            float f = (Float)value;
            if (!ignoreDefault || f != 0.0F) {
               // Wire type 5 is a fixed 4-byte little-endian value.
               this.writeVarint32(tagOf(field) << 3 | 5);
               this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
               return;
            }
         } else {
            if (value instanceof Number) {
               // Other Number types, such as Integer or Long, are widened to long and encoded with
               // the field's configured integer encoding.
               this.encodeLong(field, ((Number)value).longValue(), ignoreDefault);
               return;
            }
            if (value instanceof Boolean) {
               // Booleans become 0 or 1, so false is skipped when ignoreDefault is true.
               this.encodeInt(field, ((Boolean)value).booleanValue() ? 1 : 0, ignoreDefault);
               return;
            }
            if (!(value instanceof byte[])) {
               // Encoders are looked up by the exact runtime class, so a subclass does not match
               // an encoder registered for its parent.
               Visitor2 nestedWriter = (Visitor2)this.messageEncoders.get(value.getClass());
               if (nestedWriter != null) {
                  this.encodeNested(nestedWriter, field, value, ignoreDefault);
                  return;
               }
               ValueEncoder3 encoder = (TypedValueEncoder)this.valueEncoders.get(value.getClass());
               if (encoder != null) {
                  ValueEncoderContext ctx = this.reusableContext;
                  // The context is reset so a previous call's hasValue cannot leak into this
                  // value.
                  ctx.hasValue = false;
                  ctx.field = field;
                  ctx.ignoreDefault = ignoreDefault;
                  encoder.encode(value, ctx);
                  return;
               }
               if (value instanceof IntValued) {
                  // IntValued values always skip zero, whatever ignoreDefault the caller passed.
                  this.encodeInt(field, ((IntValued)value).getValue(), true);
                  return;
               }
               if (value instanceof Enum) {
                  // Enums are written by ordinal with ignoreDefault forced true, so the first
                  // constant (ordinal 0) is never written.
                  this.encodeInt(field, ((Enum)value).ordinal(), true);
                  return;
               }
               // Anything not matched above is encoded as a nested message through the fallback
               // encoder.
               this.encodeNested(this.fallbackEncoder, field, value, ignoreDefault);
               return;
            }
            byte[] bytes = (byte[])value;
            // Byte arrays are written as-is with wire type 2, using their length as the prefix.
            if (!ignoreDefault || bytes.length != 0) {
               this.writeVarint32(tagOf(field) << 3 | 2);
               this.writeVarint32(bytes.length);
               this.output.write(bytes);
               return;
            }
         }
      }
   }

   public final void encodeInt(FieldSpec field, int value, boolean ignoreDefault) throws IOException {
      if (!ignoreDefault || value != 0) {
         ProtobufConfig config = (ProtobufConfig)field.getAnnotation(ProtobufConfig.class);
         if (config == null) {
            throw new EncodingException2("Field has no @Protobuf config");
         } else {
            // Ordinal 0 writes a plain varint, 1 writes zigzag and 2 writes fixed32; any other
            // ordinal writes nothing. With ordinal 0, the unsigned shift in writeVarint32 makes -1
            // come out as five bytes.
            int ordinal = config.encoding().ordinal();
            if (ordinal == 0) {
               this.writeVarint32(config.tag() << 3);
               this.writeVarint32(value);
               return;
            }
            if (ordinal == 1) {
               this.writeVarint32(config.tag() << 3);
               // Zigzag maps small magnitudes to small codes: 0 gives 0, -1 gives 1, 1 gives 2 and
               // -2 gives 3.
               this.writeVarint32(value << 1 ^ value >> 31);
               return;
            }
            if (ordinal == 2) {
               this.writeVarint32(config.tag() << 3 | 5);
               this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
               return;
            }
         }
      }
   }

   public final void encodeLong(FieldSpec field, long value, boolean ignoreDefault) throws IOException {
      if (!ignoreDefault || value != 0L) {
         ProtobufConfig config = (ProtobufConfig)field.getAnnotation(ProtobufConfig.class);
         if (config == null) {
            throw new EncodingException2("Field has no @Protobuf config");
         } else {
            int ordinal = config.encoding().ordinal();
            if (ordinal == 0) {
               this.writeVarint32(config.tag() << 3);
               this.writeVarint64(value);
               return;
            }
            if (ordinal == 1) {
               this.writeVarint32(config.tag() << 3);
               // 64-bit zigzag uses a shift of 63, so -1L gives 1 and Long.MIN_VALUE gives the
               // largest unsigned value.
               this.writeVarint64(value << 1 ^ value >> 63);
               return;
            }
            if (ordinal == 2) {
               this.writeVarint32(config.tag() << 3 | 1);
               // Wire type 1 with eight little-endian bytes, matching the double case.
               this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
               return;
            }
         }
      }
   }

   // Measures the nested message first so its length can be written before its bytes.
   public final void encodeNested(Visitor2 writer, FieldSpec field, Object value, boolean ignoreDefault) throws IOException {
      long len;
      // The counting stream only measures; none of the first pass's bytes reach the real output.
      try (CountingOutputStream cos = new CountingOutputStream(4)) {
         cos.count = 0L;
         OutputStream prev = this.output;
         this.output = cos;

         try {
            writer.encode(value, this);
         } finally {
            // Restoring output in finally means an exception from the encoder still leaves the
            // real stream in place.
            this.output = prev;
         }

         len = cos.count;
      }

      // With ignoreDefault, a nested message that encodes to zero bytes is left out entirely, tag
      // included.
      if (ignoreDefault && len == 0L) {
         return;
      }

      this.writeVarint32(tagOf(field) << 3 | 2);
      this.writeVarint64(len);
      // The encoder runs a second time and must produce exactly len bytes again, or the length
      // prefix will not match the payload.
      writer.encode(value, this);
   }

   public static int tagOf(FieldSpec field) {
      ProtobufConfig config = (ProtobufConfig)field.getAnnotation(ProtobufConfig.class);
      if (config == null) {
         // Every tagged write needs the annotation, so an unannotated field fails here before any
         // bytes are written.
         throw new EncodingException2("Field has no @Protobuf config");
      }
      return config.tag();
   }

   public final void writeVarint32(int value) throws IOException {
      // Writes seven bits at a time, low bits first, with the high bit set while more follow; 300
      // becomes 0xAC then 0x02. The unsigned shift makes a negative value stop after five bytes.
      while((value & -128) != 0) {
         this.output.write(value & 127 | 128);
         value >>>= 7;
      }

      this.output.write(value & 127);
   }

   public final void writeVarint64(long value) throws IOException {
      // Same scheme for 64 bits, so a negative long takes ten bytes.
      while((value & -128L) != 0L) {
         this.output.write((int)value & 127 | 128);
         value >>>= 7;
      }

      this.output.write((int)value & 127);
   }

   static {
      // Map entries are written as nested messages with a key field and a value field, built from
      // the arguments 1 and 2, in the shape of protobuf's map-entry layout.
      HashMap keyConfig = AdapterRegistry.hashMapOf(ProtobufConfig.class, new ArgumentHolderB(1));
      keyField = new FieldSpec("key", AdapterRegistry.unmodifiable(keyConfig));
      HashMap valueConfig = AdapterRegistry.hashMapOf(ProtobufConfig.class, new ArgumentHolderB(2));
      valueField = new FieldSpec("value", AdapterRegistry.unmodifiable(valueConfig));
      mapEntryWriter = new MapEntryEncoder(9);
   }
}
