package unnamed;

import kotlinx.serialization.KSerializer;

public final class AttributionCompanion {
   public AttributionCompanion() {
   }

   public final KSerializer serializer() {
      return AttributionSerializer.INSTANCE;
   }
}
