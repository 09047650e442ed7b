package unnamed;

import kotlinx.serialization.KSerializer;

public final class DeepLResponseCompanion {
   public DeepLResponseCompanion() {
   }

   public final KSerializer serializer() {
      return DeepLResponseSerializer.INSTANCE;
   }
}
