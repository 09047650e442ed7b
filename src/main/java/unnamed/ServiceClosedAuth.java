package unnamed;

public final class ServiceClosedAuth implements AuthResult {
    public final String message;

    public ServiceClosedAuth(String message) {
        this.message = message;
    }
}
