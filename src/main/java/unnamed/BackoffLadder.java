package unnamed;

/**
 * A cooldown step that climbs a backoff ladder.
 */
public interface BackoffLadder extends RetryStrategy {
}
