package unnamed;

/**
 * What the voice service section of TtsVoiceActivity shows: not configured, loading, the voices it
 * returned, or the failure.
 */
public abstract class VoiceServiceState {
}
