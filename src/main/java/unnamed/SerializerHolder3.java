/*
 * Returns the same shared serializer singleton on every call.
 */
package unnamed;

public final class SerializerHolder3 {
  public final kotlinx.serialization.KSerializer serializer() {
    return GeminiPartSerializer.INSTANCE;
  }
}
