package unnamed;

/** What loading and playing a clip of word or sentence audio came to. */
public interface TtsLoadResult {
}
