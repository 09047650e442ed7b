package unnamed;

public final class ServiceLoading extends VoiceServiceState {
    public static final ServiceLoading INSTANCE = new ServiceLoading();

    private ServiceLoading() {
    }
}
