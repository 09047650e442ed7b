package unnamed;

public final class ServiceNotConfigured extends VoiceServiceState {
    public static final ServiceNotConfigured INSTANCE = new ServiceNotConfigured();

    private ServiceNotConfigured() {
    }
}
