package unnamed;

public final class OnlineVoiceSelection extends OnlineVoice {

    public OnlineVoiceSelection(OnlineTtsChoice choice) {
        super(choice);
    }
}
