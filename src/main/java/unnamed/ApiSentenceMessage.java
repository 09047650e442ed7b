/*
 * Protocol Buffers lite-style message holding a repeated list of ApiSentenceEntry items.
 * dynamicMethod answers the runtime's requests for schema, instances, a builder and the shared
 * default, which the static block registers.
 */
package unnamed;

public final class ApiSentenceMessage extends ProtoLiteMessage {

  private TruncatableList translations_ = ProtoArrayList.EMPTY;
  private static final ApiSentenceMessage DEFAULT_INSTANCE = new ApiSentenceMessage();

  @Override
  public final Object dynamicMethod(int method, ProtoLiteMessage message) {
    // Codes are shifted down by one: 1 reports initialized, 3 the schema, 4 a fresh instance, 5 a
    // MessageWrapper builder and 6 the default; 2 and unknown codes give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", ApiSentenceEntry.class};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ApiSentenceMessage();
      case 4:
        return new MessageWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  static {
    ProtoLiteMessage.registerDefaultInstance(ApiSentenceMessage.class, DEFAULT_INSTANCE);
  }
}
