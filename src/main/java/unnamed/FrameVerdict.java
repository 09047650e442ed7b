/*
 * Classifies a frame; each verdict carries a stable flag, true for all but MOVING and QUIET.
 */
package unnamed;

public enum FrameVerdict {
    SEED(true),
    CLEAN(true),
    DIFFERS(true),
    VOLATILE(true),
    REVEAL(true),
    CONFIRM(true),
    NET(true),
    MOVING(false),
    QUIET(false);

    public final boolean stable;

    FrameVerdict(boolean stable) {
        this.stable = stable;
    }
}
