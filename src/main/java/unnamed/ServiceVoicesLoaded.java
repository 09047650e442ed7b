package unnamed;

import java.util.List;

public final class ServiceVoicesLoaded extends VoiceServiceState {
    public final List voices;

    public ServiceVoicesLoaded(List voices) {
        this.voices = voices;
    }
}
