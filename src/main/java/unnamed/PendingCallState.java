package unnamed;

/** The token of the newest posted call; a call posted with an older token is dropped. */
public final class PendingCallState {
    public static volatile int currentToken;
}
