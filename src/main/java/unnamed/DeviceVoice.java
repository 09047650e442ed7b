package unnamed;

public class DeviceVoice extends VoiceSelection {
    /** Null selects the engine's default voice. */
    public final String voiceName;

    public DeviceVoice(String voiceName) {
        this.voiceName = voiceName;
    }
}
