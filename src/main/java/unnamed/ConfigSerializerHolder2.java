package unnamed;

public final class ConfigSerializerHolder2 {
   public ConfigSerializerHolder2() {
   }

   public final BinarySerializer serializer() {
      return OpenAiModelEntrySerializer.INSTANCE;
   }
}
