package unnamed;

/**
 * A cooldown step, read under this name at some call sites.
 */
public interface CooldownStrategy extends RetryStrategy {
}
