/*
 * Reads and writes TranslateRequest through a descriptor of six elements: source, target, texts,
 * frame_id, persona and context. The element index is the shared key: childSerializers,
 * deserialize and serialize all use 0 to 5 in that order. texts goes through the serializer held
 * lazily in TranslateRequest.$childSerializers, and persona and context through the wrapped string
 * serializer.
 */
package unnamed;

import java.util.List;

public final class TranslateRequestSerializer implements z11 {
   public static final TranslateRequestSerializer INSTANCE;
   private static final p23 descriptor;

   static {
      // Elements are registered in index order, so moving one would shift the index every method
      // below reads or writes; the count 6 must equal the number of l calls.
      TranslateRequestSerializer instance = new TranslateRequestSerializer();
      INSTANCE = instance;
      yh2 generated = new yh2("com.lorvirix.cloud.TranslateRequest", instance, 6);
      generated.l("source", false);
      generated.l("target", false);
      generated.l("texts", false);
      generated.l("frame_id", false);
      generated.l("persona", false);
      generated.l("context", false);
      descriptor = generated;
   }

   @Override
   public final kg1[] childSerializers() {
      uj1[] lazySerializers = TranslateRequest.$childSerializers;
      kg1[] serializers = new kg1[6];
      va3 stringSerializer = va3.a;
      serializers[0] = stringSerializer;
      serializers[1] = stringSerializer;
      serializers[2] = (kg1)lazySerializers[2].getValue();
      serializers[3] = stringSerializer;
      // Only persona and context get the zz4.a wrapper, matching the i and m calls used for those
      // two elements below.
      serializers[4] = (kg1)zz4.a(stringSerializer);
      serializers[5] = (kg1)zz4.a(stringSerializer);
      return serializers;
   }

   @Override
   public final Object deserialize(gb0 decoder) {
      p23 descriptor = this.getDescriptor();
      k60 composite = decoder.b(descriptor);
      uj1[] lazySerializers = TranslateRequest.$childSerializers;
      String source = null;
      String target = null;
      String frameId = null;
      String persona = null;
      String context = null;
      // Each decoded element sets its bit: source 1, target 2, texts 4, frame_id 8, persona 16,
      // context 32. For example, input with only source and texts gives mask 5, passed to the
      // TranslateRequest constructor with nulls for the rest.
      int mask = 0;
      boolean reading = true;
      List texts = null;

      while (reading) {
         // The decoder returns element indexes in any order until -1 ends the object.
         int index = composite.j(descriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            source = composite.o(descriptor, 0);
            mask |= 1;
            break;
         case 1:
            target = composite.o(descriptor, 1);
            mask |= 2;
            break;
         case 2:
            // The current texts value is passed along with the lazily resolved list serializer.
            texts = (List)composite.v(descriptor, 2, (kg1)lazySerializers[2].getValue(), texts);
            mask |= 4;
            break;
         case 3:
            frameId = composite.o(descriptor, 3);
            mask |= 8;
            break;
         case 4:
            persona = (String)composite.i(descriptor, 4, va3.a, persona);
            mask |= 16;
            break;
         case 5:
            context = (String)composite.i(descriptor, 5, va3.a, context);
            mask |= 32;
            break;
         default:
            // An index outside 0 to 5 goes to xc0.b, and the method returns null.
            xc0.b(index);
            return null;
         }
      }

      // Ends the composite read before the object is built.
      composite.a(descriptor);
      return new TranslateRequest(mask, source, target, texts, frameId, persona, context);
   }

   @Override
   public final p23 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(rp0 encoder, Object value) {
      TranslateRequest request = (TranslateRequest)value;
      p23 descriptor = this.getDescriptor();
      l60 composite = encoder.b(descriptor);
      uj1[] lazySerializers = TranslateRequest.$childSerializers;
      // Elements are written in descriptor order 0 to 5; persona and context go through m with the
      // string serializer instead of y.
      pa3 output = (pa3)composite;
      output.y(descriptor, 0, request.source);
      output.y(descriptor, 1, request.target);
      output.x(descriptor, 2, (kg1)lazySerializers[2].getValue(), request.texts);
      output.y(descriptor, 3, request.frameId);
      va3 stringSerializer = va3.a;
      output.m(descriptor, 4, stringSerializer, request.persona);
      output.m(descriptor, 5, stringSerializer, request.context);
      // Closes the composite write after the last element.
      composite.a(descriptor);
   }
}
