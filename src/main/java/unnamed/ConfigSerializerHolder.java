package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerHolder {
   public ConfigSerializerHolder() {
   }

   public final KSerializer serializer() {
      return BatchTranslationsWrapperSerializer.INSTANCE;
   }
}
