/*
 * Unchecked exception that carries a message together with the failure's cause.
 */
package unnamed;

public final class AnalysisException extends RuntimeException {
    public AnalysisException(String message, Throwable cause) {
        super(message, cause);
    }
}
