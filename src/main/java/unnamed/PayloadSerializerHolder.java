/*
 * Returns BoxSerializer.INSTANCE as the KSerializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerHolder {
   public final KSerializer serializer() {
      return BoxSerializer.INSTANCE;
   }
}
