/*
 * Helpers for kotlinx serialization descriptors: one collects a descriptor's element names into a
 * set, and the other turns a list of descriptors into an array.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.CachedNames;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BoxUtilsKt {
   public static final SerialDescriptor[] EMPTY_ARRAY = new SerialDescriptor[0];

   /**
    * CachedNames descriptors return their own name set; any other descriptor gets a new HashSet
    * filled by element index, where duplicate names collapse.
    */
   public static final Set toSet(SerialDescriptor source) {
      if(source instanceof CachedNames) {
         return ((CachedNames)source).getSerialNames();
      } else {
         HashSet names = new HashSet(source.getElementsCount());
         int count = source.getElementsCount();

         for(int index = 0; index < count; ++index) {
            names.add(source.getElementName(index));
         }

         return names;
      }
   }

   /**
    * Null and empty lists both return the shared zero-length EMPTY_ARRAY instance rather than a
    * new array.
    */
   public static final SerialDescriptor[] toArray(List list) {
      if(list != null) {
         List nonEmpty = list;
         if(list.isEmpty()) {
            nonEmpty = null;
         }

         if(nonEmpty != null) {
            SerialDescriptor[] array = (SerialDescriptor[])nonEmpty.toArray(new SerialDescriptor[0]);
            if(array != null) {
               return array;
            }
         }
      }

      return EMPTY_ARRAY;
   }
}
