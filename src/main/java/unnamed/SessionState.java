package unnamed;

/**
 * How the previous session ended, judged at process start from the session marker.
 */
public enum SessionState {
    OFF,
    SAME_PROCESS,
    CUT_SHORT,
    REBOOTED
}
