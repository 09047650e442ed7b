package unnamed;

/**
 * A mutable boolean cell: the JSON element marker stores its last answer in flag, and the
 * runnable switch reads enabled.
 */
public final class FlagHolder {
    public boolean flag;
    public boolean enabled;
}
