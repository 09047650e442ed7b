/*
 * Protocol Buffers lite-style message holding a repeated list of ApiTranslationEntry items.
 * dynamicMethod serves the runtime's schema, instance, builder and default requests, and the
 * static block registers the shared default instance.
 */
package unnamed;

public final class ApiTranslationMessage extends ProtoLiteMessage {

  private TruncatableList translations_ = ProtoArrayList.EMPTY;
  private static final ApiTranslationMessage DEFAULT_INSTANCE = new ApiTranslationMessage();

  @Override
  public final Object dynamicMethod(int method, ProtoLiteMessage message) {
    // After subtracting one: 1 means initialized, 3 the schema naming the entry class, 4 a new
    // message, 5 a DefaultWrapper builder and 6 the default; 2 and anything else return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", ApiTranslationEntry.class};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ApiTranslationMessage();
      case 4:
        return new DefaultWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  static {
    ProtoLiteMessage.registerDefaultInstance(ApiTranslationMessage.class, DEFAULT_INSTANCE);
  }
}
