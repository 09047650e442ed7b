/*
 * Hands out the shared BatchTranslationsWrapperSerializer as the typed KSerializer for
 * BatchTranslationsWrapper.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerHolder {
   public ConfigSerializerHolder() {
   }

   public final KSerializer<BatchTranslationsWrapper> serializer() {
      return BatchTranslationsWrapperSerializer.INSTANCE;
   }
}
