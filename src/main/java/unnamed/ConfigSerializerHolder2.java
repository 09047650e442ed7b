/*
 * Returns the shared model-entry serializer instance as a raw, untyped KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerHolder2 {
   public ConfigSerializerHolder2() {
   }

   public final KSerializer serializer() {
      return OpenAiModelEntrySerializer.INSTANCE;
   }
}
