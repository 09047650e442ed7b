/*
 * Immutable holder that bundles a float value, a duration in milliseconds and an enabled flag.
 */
package unnamed;

public final class AnimationSpec {
    public final float value;
    public final long durationMs;
    public final boolean enabled;

    public AnimationSpec(float value, long durationMs, boolean enabled) {
        this.value = value;
        this.durationMs = durationMs;
        this.enabled = enabled;
    }
}
