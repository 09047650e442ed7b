package unnamed;

public final class ServiceUnavailable implements ErrorReason {
    public static final ServiceUnavailable INSTANCE = new ServiceUnavailable();
}
