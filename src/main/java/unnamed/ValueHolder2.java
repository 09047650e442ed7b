/*
 * Immutable holder for a single int value.
 */
package unnamed;

public final class ValueHolder2 {
    public final int value;

    public ValueHolder2(int value) {
        this.value = value;
    }
}
