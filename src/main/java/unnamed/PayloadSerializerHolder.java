package unnamed;

public final class PayloadSerializerHolder {
   /**
    * Always returns the shared BoxSerializer instance.
    */
   public final BinarySerializer serializer() {
      return BoxSerializer.INSTANCE;
   }
}
