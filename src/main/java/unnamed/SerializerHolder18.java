package unnamed;

public final class SerializerHolder18 {
   public SerializerHolder18() {
   }

   /**
    * Always hands back the shared WireGroupSerializer instance rather than creating one.
    */
   public final BinarySerializer serializer() {
      return WireGroupSerializer.INSTANCE;
   }
}
