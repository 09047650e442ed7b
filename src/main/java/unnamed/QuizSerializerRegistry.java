/*
 * Registers, once when the class initializes, one binding of ClickEvent to argument holder 1, and
 * exposes a shared instance; accept throws for a null and a non-null first argument alike.
 */
package unnamed;

public final class QuizSerializerRegistry implements Visitor2 {

    public static final QuizSerializerRegistry INSTANCE = new QuizSerializerRegistry();

    static {
        AdapterRegistry.register(
                AdapterRegistry.bindType(
                        ClickEvent.class, new ArgumentHolderB(1)));
    }

    // Always throws.
    @Override
    public final void accept(Object t, Object u) {
        if (t == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) u;
            throw null;
        }
        throw new ClassCastException();
    }
}
