/*
 * Message class with a shared default instance, registered through kn4.d when the class loads,
 * whose i returns a byte 1, an ho4 built with the enum verifier, a new instance, a wrapper, or the
 * default, by methodToInvoke minus 1.
 */
package unnamed;

public final class ProtoSettingsMessage2 extends kn4 {
  private static final ProtoSettingsMessage2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ProtoSettingsMessage2();
    kn4.d(
        ProtoSettingsMessage2.class, DEFAULT_INSTANCE);
  }

  private int bitField;
  /**
   * These initialisers run for every instance, the default included, so tier_ starts at 1 and k_
   * at 5.
   */
  private int tier_ = 1;
  private int k_ = 5;

  @Override
  public final Object i(
      int methodToInvoke, kn4 arg1) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{
          "", "", Strings.enumVerifier, ""
        };
        return new ho4(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoSettingsMessage2();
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
