package unnamed;

public final class SerializerHolder3 {
  /**
   * Always returns the same shared serializer instance.
   */
  public final BinarySerializer serializer() {
    return GeminiPartSerializer.INSTANCE;
  }
}
