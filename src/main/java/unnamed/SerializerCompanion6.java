/*
 * Returns the one shared IndexJsonSerializer instance each time it is asked.
 */
package unnamed;

public final class SerializerCompanion6 {

  public BinarySerializer serializer() {
    return IndexJsonSerializer.INSTANCE;
  }
}
