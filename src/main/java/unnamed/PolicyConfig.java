package unnamed;

/** The policy part of a ClientConfig. */
public final class PolicyConfig {
}
