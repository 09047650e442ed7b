/*
 * Encodes and decodes list-like values element by element through one shared elementSerializer,
 * while subclasses supply the size, the iteration and the insertion.
 */
package unnamed;

import java.util.Iterator;

public abstract class ElementListSerializer extends CollectionDecoder {
   public final BinarySerializer elementSerializer;

   public ElementListSerializer(BinarySerializer elementSerializer) {
      this.elementSerializer = elementSerializer;
   }

   public abstract void insertElement(int index, Object builder, Object element);

   @Override
   public void readElement(k60 decoder, int index, Object builder) {
      // The decoder reads the element at this index with elementSerializer, and the subclass's
      // insertElement decides where it goes in the builder.
      this.insertElement(index, builder, decoder.v(this.getDescriptor(), index, this.elementSerializer, null));
   }

   @Override
   public void serialize(ValueEncoder encoder, Object value) {
      int size = this.sizeOf(value);
      p23 descriptor = this.getDescriptor();
      StructureEncoder structure = encoder.beginMessage(descriptor);
      Iterator iterator = this.builderIterator(value);

      // Exactly sizeOf(value) elements are written, so the iterator must yield at least that many;
      // the loop index becomes each element's position.
      for(int i = 0; i < size; ++i) {
         p23 elementDescriptor = this.getDescriptor();
         Object element = iterator.next();
         ((CompositeEncoderImpl)structure).encodeSerializableElement(elementDescriptor, i, this.elementSerializer, element);
      }

      structure.endStructure(descriptor);
   }
}
