package unnamed;

import kotlinx.serialization.KSerializer;

public final class WireLineCompanion {
   public WireLineCompanion() {
   }

   public final KSerializer serializer() {
      return WireLineSerializer.INSTANCE;
   }
}
