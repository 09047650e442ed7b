/*
 * Protocol Buffers lite-style message with a payload message, an extras byte string and a source
 * string, tracked in a presence bit field. dynamicMethod serves the runtime, and the static block
 * registers the shared default.
 */
package unnamed;

public final class LogRequestMessage extends ProtoLiteMessage {

  private int bitField0;
  private MetricsMessage payload_;
  private ByteString2 extras_ = ByteString2.EMPTY;
  private String source_ = "";
  private static final LogRequestMessage DEFAULT_INSTANCE = new LogRequestMessage();

  @Override
  public final Object dynamicMethod(int method, ProtoLiteMessage message) {
    // Shifted codes: 1 initialized, 3 schema, 4 new instance, 5 SubMessageBuilder, 6 default; the
    // rest give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new LogRequestMessage();
      case 4:
        return new SubMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  static {
    ProtoLiteMessage.registerDefaultInstance(LogRequestMessage.class, DEFAULT_INSTANCE);
  }
}
