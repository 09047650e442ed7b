/*
 * OptionBase variant that reports itself enabled and never empty, and returns itself from self().
 */
package unnamed;

public final class AlwaysEnabledOption extends OptionBase implements OptionContract {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final AlwaysEnabledOption self() {
        return this;
    }
}
