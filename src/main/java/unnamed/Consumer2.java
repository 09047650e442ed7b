/*
 * Callback that takes one untyped item and returns nothing.
 */
package unnamed;

public interface Consumer2 {
    void accept(Object item);
}
