package unnamed;

/**
 * Contract for one check that returns a boolean or throws VerificationException.
 */
public interface Checker {
   boolean verify() throws VerificationException;
}
