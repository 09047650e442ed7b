/*
 * Single-method source that produces a ValueHolder when called.
 */
package unnamed;

public interface ValueProvider3 {
    ValueHolder provide();
}
