/*
 * Singleton whose class initializer registers one ClickEvent descriptor with DescriptorChain,
 * built by wrapping ClickEventReaderFactory(1) in tagClick and nextClick four times, with
 * nextClick given 2, 3 and 4 from the inside out.
 */
package unnamed;

public final class ClickEventRegistration2 implements Visitor2 {
  public static final ClickEventRegistration2 INSTANCE;

  static {
    ClickEventRegistration2 localClickEventRegistration2 = new ClickEventRegistration2();
    INSTANCE = localClickEventRegistration2;
    DescriptorChain.register(DescriptorChain.tagClick(ClickEvent.class,
        DescriptorChain.nextClick(DescriptorChain.tagClick(ClickEvent.class,
        DescriptorChain.nextClick(DescriptorChain.tagClick(ClickEvent.class,
        DescriptorChain.nextClick(DescriptorChain.tagClick(ClickEvent.class,
        new ClickEventReaderFactory(1)), 2)), 3)), 4)));
  }

  @Override
  public final void visit(Object value, Object queue) {
    // visit never returns: a null value casts queue to AcceptorTarget and throws
    // NullPointerException, and any other value throws ClassCastException.
    if (value == null) {
      AcceptorTarget target = (AcceptorTarget) queue;
      throw null;
    }
    throw new ClassCastException();
  }
}
