package unnamed;

public interface TernaryOperation extends kotlin.jvm.functions.Function3 {
    /**
     * Takes three untyped arguments and returns an untyped result.
     */
    Object apply(Object first, Object second, Object third);

    /** The Function3 call hands on to apply. */
    default Object invoke(Object first, Object second, Object third) {
        return apply(first, second, third);
    }
}
