package unnamed;

public final class ConfigSerializerHolder {
   public ConfigSerializerHolder() {
   }

   public final BinarySerializer serializer() {
      return BatchTranslationsWrapperSerializer.INSTANCE;
   }
}
