package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BoxUtilsKt {
   public static final SerialDescriptor[] EMPTY_ARRAY = new SerialDescriptor[0];

   /**
    * An xn supplies its own set. Any other source is copied by index into a new HashSet sized to
    * its element count.
    */
   public static final Set toSet(SerialDescriptor source) {
      if(source instanceof xn) {
         return ((xn)source).g();
      } else {
         HashSet names = new HashSet(source.d());
         int count = source.d();

         for(int index = 0; index < count; ++index) {
            names.add(source.e(index));
         }

         return names;
      }
   }

   /**
    * Null and empty lists both map to the shared EMPTY_ARRAY, so callers never receive null.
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
