package unnamed;

/**
 * A choice of the audio source picker that names one clip: the source's id, the clip's key, where
 * the clip lies and its attribution (each may be missing). The picker returns these as its result.
 */
public class PickedAudioSource {
    public final String source;
    public final String key;
    public final String locator;
    public final Attribution attribution;

    public PickedAudioSource(String source, String key, String locator, Attribution attribution) {
        this.source = source;
        this.key = key;
        this.locator = locator;
        this.attribution = attribution;
    }
}
