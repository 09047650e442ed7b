package unnamed;

/** Failure that a Resolver may report while it attaches to its completer. */
public final class ResolverException extends Exception {
}
