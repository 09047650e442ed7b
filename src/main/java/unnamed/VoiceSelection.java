package unnamed;

/** The voice chosen for a language: a device voice or a voice of the online service. */
public abstract class VoiceSelection {
}
