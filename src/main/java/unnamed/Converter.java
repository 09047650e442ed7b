/*
 * Single-method contract mapping one untyped object to another.
 */
package unnamed;

public interface Converter {
    public abstract Object convert(Object arg);
}
