/*
 * ResultDelegate subclass that only forwards its int value and flag to the parent constructor.
 */
package unnamed;

public final class ToggleSpec extends ResultDelegate {
    public ToggleSpec(int val, boolean on) {
        super(val, on);
    }
}
