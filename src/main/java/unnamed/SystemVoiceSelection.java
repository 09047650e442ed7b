package unnamed;

public final class SystemVoiceSelection extends DeviceVoice {

    public SystemVoiceSelection(String voiceName) {
        super(voiceName);
    }
}
