package unnamed;

/**
 * A cooldown step that climbs a backoff ladder, written as register.
 */
public interface Ladder extends RetryStrategy {
    void register(CooldownState cooldown);

    @Override
    default void apply(CooldownState state) {
        register(state);
    }
}
