package unnamed;

import kotlinx.coroutines.Job;

public final class SessionHolder {
    public final ResultCallback2 callback;
    /**
     * Starts null. Only request and callback are fixed at construction.
     */
    public Job pending;
    public final WordInSentence request;
    /** The playback of the request's clip, null until one plays. */
    public PlaybackSession session;

    public SessionHolder(WordInSentence wordRequest, ResultCallback2 resultCallback2) {
        this.request = wordRequest;
        this.callback = resultCallback2;
    }
}
