/*
 * Message type with two int fields and one string field; its shared default instance is created
 * and passed to kn4.d during class initialization.
 */
package unnamed;

public final class SimpleMessage extends kn4 {
  private static final SimpleMessage DEFAULT_INSTANCE;

  // Field names are read reflectively by the message schema
  private int zbd;
  private int zbe;
  private String zbf;

  static {
    SimpleMessage localSimpleMessage = new SimpleMessage();
    DEFAULT_INSTANCE = localSimpleMessage;
    kn4.d(SimpleMessage.class, localSimpleMessage);
  }

  {
    // Runs for every instance, the default one included, so the string field never starts out
    // null.
    this.zbf = "";
  }

  @Override
  public final Object i(int methodToInvoke, kn4 arg1) {
    // Same shifted numbering: 1 gives (byte) 1, 3 a ho4 whose array holds
    // EnumVerifiers.ENUM_VERIFIER third, 4 a new instance, 5 a DefaultWrapper, 6 the default
    // instance, anything else null.
    switch (methodToInvoke - 1) {
      default: 
        return null;
      case 5: 
        return DEFAULT_INSTANCE;
      case 4: 
        return new DefaultWrapper(DEFAULT_INSTANCE);
      case 3: 
        return new SimpleMessage();
      case 2: 
        Object[] objArr = { "", "", EnumVerifiers.ENUM_VERIFIER, "" };
        return new ho4(DEFAULT_INSTANCE, "", objArr);
      case 0: 
        return (byte) 1;
    }
  }
}
