package unnamed;

/**
 * Stateless singleton.
 */
public final class RecordEncoder implements Visitor2 {

  public static final RecordEncoder INSTANCE = new RecordEncoder();

  // Registers the record type with tags 1 to 4 when the class is loaded.
  static {
    Class<EncodedRecord> type = EncodedRecord.class;
    AdapterRegistry.register(AdapterRegistry.forClass(type, AdapterRegistry.withTag(AdapterRegistry.forClass(type, AdapterRegistry.withTag(AdapterRegistry.forClass(type, AdapterRegistry.withTag(AdapterRegistry.forClass(type, new BinaryCodec(1)), 2)), 3)), 4)));
  }

  @Override
  public final void visit(Object value, Object target) {
    // Never returns normally: a null value raises NullPointerException and anything else raises
    // ClassCastException.
    if (value == null) {
      AcceptorTarget acceptor = (AcceptorTarget) target;
      throw null;
    }
    throw new ClassCastException();
  }

}
