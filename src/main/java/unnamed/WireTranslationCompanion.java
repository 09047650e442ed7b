package unnamed;

import kotlinx.serialization.KSerializer;

public final class WireTranslationCompanion {
   public WireTranslationCompanion() {
   }

   public final KSerializer serializer() {
      return WireTranslationSerializer.INSTANCE;
   }
}
