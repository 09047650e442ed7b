package unnamed;

public final class ServiceLoadFailed extends VoiceServiceState {
    public final HttpException error;

    public ServiceLoadFailed(HttpException error) {
        this.error = error;
    }
}
