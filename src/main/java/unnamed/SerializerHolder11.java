package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder11 {
   public SerializerHolder11() {
   }

   public final KSerializer serializer() {
      return CatalogFileSerializer.instance;
   }
}
