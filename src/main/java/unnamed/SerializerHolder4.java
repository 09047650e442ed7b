package unnamed;

public final class SerializerHolder4 {
  public SerializerHolder4() {}

  public final kg1 serializer() {
    return h92.a;
  }
}
