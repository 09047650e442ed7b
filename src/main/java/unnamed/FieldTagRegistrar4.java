/*
 * Registers a four-level chain of FieldTagType tags once, during class initialization, and exposes
 * one shared instance whose check never returns normally.
 */
package unnamed;

public final class FieldTagRegistrar4 implements Visitor2 {

    public static final FieldTagRegistrar4 INSTANCE = new FieldTagRegistrar4();

    // Builds and registers the chain of tagged fields 1 to 4.
    static {
        // Evaluation starts at FieldTagValue(1). Each withFieldTag (tags 2, 3, then 4) wraps the
        // previous attachFieldTag result, and each wrap is attached again, giving four attaches in
        // all before the outermost result is registered.
        AdapterRegistry.register(
                AdapterRegistry.attachFieldTag(FieldTagType.class,
                        AdapterRegistry.withFieldTag(
                                AdapterRegistry.attachFieldTag(FieldTagType.class,
                                        AdapterRegistry.withFieldTag(
                                                AdapterRegistry.attachFieldTag(FieldTagType.class,
                                                        AdapterRegistry.withFieldTag(
                                                                AdapterRegistry.attachFieldTag(FieldTagType.class,
                                                                        new FieldTagValue(1)),
                                                                2)),
                                                3)),
                                4)));
    }

    @Override
    public final void check(Object obj, Object target) {
        // A null obj casts target to AcceptorTarget and then throws NullPointerException through
        // throw null. A non-null obj throws ClassCastException.
        if (obj == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
