package unnamed;

/**
 * A no-argument function the capture controller is given (the screenshot path, the cancel action).
 */
public interface ProviderLambda extends ValueProvider {
}
