package unnamed;

public final class VerificationException extends Exception {
    public VerificationException(String message) {
        super(message);
    }
}
