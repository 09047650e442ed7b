package unnamed;

/**
 * Base class whose string form is that of the wrapped value.
 */
public abstract class ValueWrapper {

    @Override
    public final String toString() {
        // Throws NullPointerException when getValue returns null.
        return getValue().toString();
    }

    public abstract Object getValue();
}
