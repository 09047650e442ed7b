/*
 * Singleton whose class initializer registers one EntryType descriptor with DescriptorChain,
 * wrapping EntryReaderFactory(1) in tagEntry three times, with nextEntry given 2 and then 3.
 */
package unnamed;

public final class EntryRegistration implements Visitor2 {
  public static final EntryRegistration INSTANCE;

  static {
    EntryRegistration localEntryRegistration = new EntryRegistration();
    INSTANCE = localEntryRegistration;
    DescriptorChain.register(DescriptorChain.tagEntry(EntryType.class,
        DescriptorChain.nextEntry(DescriptorChain.tagEntry(EntryType.class,
        DescriptorChain.nextEntry(DescriptorChain.tagEntry(EntryType.class,
        new EntryReaderFactory(1)), 2)), 3)));
  }

  @Override
  public final void visit(Object owner, Object ts) {
    // visit never returns: null owner casts ts and throws NullPointerException, and anything else
    // throws ClassCastException.
    if (owner == null) {
      AcceptorTarget target = (AcceptorTarget) ts;
      throw null;
    }
    throw new ClassCastException();
  }
}
