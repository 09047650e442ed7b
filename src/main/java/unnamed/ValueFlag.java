/*
 * Immutable pair of an int value and a boolean flag.
 */
package unnamed;

public final class ValueFlag {
    public final int value;
    public final boolean enabled;

    public ValueFlag(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
