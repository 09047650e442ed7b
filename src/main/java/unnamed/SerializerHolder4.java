/*
 * Returns the shared OpenAiModelsResponseSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
  public SerializerHolder4() {}

  public final KSerializer serializer() {
    return OpenAiModelsResponseSerializer.INSTANCE;
  }
}
