/*
 * Message class with a shared default instance, created and handed to kn4.d when the class loads.
 * i dispatches on methodToInvoke minus 1 and returns, by case, the byte 1, an ho4 built from the
 * default and an object array that names the text and image payload classes, a new instance, a
 * wrapper around the default, or the default itself.
 */
package unnamed;

public final class ProtoFormatMessage extends kn4 {
  private static final ProtoFormatMessage DEFAULT_INSTANCE;
  static {
    // Assigned before the kn4.d call so the registration receives a non-null instance.
    DEFAULT_INSTANCE = new ProtoFormatMessage();
    kn4.d(
        ProtoFormatMessage.class, DEFAULT_INSTANCE);
  }

  private int bitField = 0;
  private Object payload_;

  @Override
  public final Object i(
      int methodToInvoke, kn4 arg1) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{
          "", "", TextPayload.class, ImagePayload.class
        };
        return new ho4(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoFormatMessage();
      case 4:
        return new DefaultWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      // Case 1 and any unlisted value return null.
      default:
        return null;
    }
  }
}
