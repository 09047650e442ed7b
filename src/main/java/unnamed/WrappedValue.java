/*
 * Thin subclass that passes its value straight to the InputConfigWrapper constructor.
 */
package unnamed;

public final class WrappedValue extends InputConfigWrapper {
    public WrappedValue(Object value) {
        super(value);
    }
}
