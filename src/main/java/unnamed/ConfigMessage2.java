/*
 * A kn4 subclass whose default instance is registered with kn4.d when the class loads. The i
 * method answers method codes 1 and 3 to 6, and any other code gives null.
 */
package unnamed;

public final class ConfigMessage2 extends kn4 {
  private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
  private Object value_;
  private int valueCase_ = 0;

  static {
      kn4.d(ConfigMessage2.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object i(int method, kn4 arg1) {
    switch(method) {
        case 1:
            return (byte) 1;
        case 3:
            return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", "", dc4.class, fc4.class});
        case 4:
            return new ConfigMessage2();
        case 5:
            return new yb4(DEFAULT_INSTANCE);
        case 6:
            return DEFAULT_INSTANCE;
        default:
            return null;
    }
  }
}
