/*
 * Returns the shared serializer from LlmProvider.cachedSerializer, cast to BinarySerializer.
 */
package unnamed;

public final class SerializerHolder13 {
   public final BinarySerializer serializer() {
      return (BinarySerializer)LlmProvider.cachedSerializer.getValue();
   }
}
