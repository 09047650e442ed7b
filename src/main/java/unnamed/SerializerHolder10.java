/*
 * Supplies the shared DefaultSerializer instance on every serializer request.
 */
package unnamed;

public final class SerializerHolder10 {
   public final ValueSerializer serializer() {
      return DefaultSerializer.INSTANCE;
   }
}
