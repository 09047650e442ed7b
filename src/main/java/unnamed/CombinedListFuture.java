package unnamed;

/**
 * A future over a list of futures (also read as CombinedFuture). completer is the callback that the
 * list's result is handed to; it can be set only once.
 */
public final class CombinedListFuture {
    public ResultCallback completer;
}
