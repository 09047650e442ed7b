/*
 * Cooldown strategy that applies no cooldown. Every NoneStrategy is equal to every other and
 * shares one hash, and apply leaves the state alone.
 */
package unnamed;

public final class NoneStrategy implements CooldownStrategy {
    public static final NoneStrategy INSTANCE = new NoneStrategy();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoneStrategy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so all instances hash alike, matching equals.
        return -70982005;
    }

    @Override
    public final String toString() {
        return "None";
    }

    @Override
    public final void apply(CooldownState cooldownState) {
        // Only checks for null; nothing in the state changes.
        cooldownState.getClass();
    }
}
