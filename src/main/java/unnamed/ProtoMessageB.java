/*
 * A kn4 message type with a default instance registered on class load. Its dispatcher i returns 1
 * for code 1. Codes 3 to 6 return schema info, a new instance, an l94 builder or the default, and
 * every other code returns null.
 */
package unnamed;

public final class ProtoMessageB extends kn4 {
  private static final ProtoMessageB DEFAULT_INSTANCE;
  private Object zbe;
  private int zbd = 0;

  static {
    ProtoMessageB defaultInstance = new ProtoMessageB();
    DEFAULT_INSTANCE = defaultInstance;
    kn4.d(ProtoMessageB.class, defaultInstance);
  }

  @Override
  public final Object i(final int methodToInvoke, final kn4 argument) {
    switch(methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
      default:
        return null;
      case 2:
        return new ho4(DEFAULT_INSTANCE, "", new Object[] {"", ""});
      case 3:
        return new ProtoMessageB();
      case 4:
        return new l94(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
  }
}
