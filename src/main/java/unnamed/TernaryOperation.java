package unnamed;

public interface TernaryOperation extends qy0 {
    /**
     * Takes three untyped arguments and returns an untyped result.
     */
    Object apply(Object first, Object second, Object third);
}
