/*
 * Hands out the shared WireGroupSerializer instance whenever serializer() is called.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder18 {
   public SerializerHolder18() {
   }

   public final KSerializer serializer() {
      return WireGroupSerializer.INSTANCE;
   }
}
