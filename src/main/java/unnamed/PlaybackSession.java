package unnamed;

/** The playback of a sentence card's clip: the card content (FlushHost) whose clip it plays. */
public final class PlaybackSession {
    public FlushHost host;
}
