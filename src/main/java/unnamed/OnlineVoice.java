package unnamed;

public class OnlineVoice extends VoiceSelection {
    public final OnlineTtsChoice choice;
    public final OnlineTtsChoice voice;

    public OnlineVoice(OnlineTtsChoice choice) {
        this.choice = choice;
        this.voice = choice;
    }
}
