package unnamed;

/**
 * What a failed service call does to the service's cooldown: nothing, a fixed wait, or one step
 * up a backoff ladder.
 */
public interface Cooldown {
    void apply(CooldownState state);

    default void update(CooldownState state) {
        apply(state);
    }
}
