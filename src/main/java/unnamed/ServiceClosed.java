package unnamed;

public final class ServiceClosed implements ErrorReason {
    public final String message;

    public ServiceClosed(String message) {
        this.message = message;
    }
}
