package unnamed;

import java.util.List;

/** BoolSequences.createFlagSequence's result: the flags and whether the run goes on past the end (read as trailingDrop and openEnd). */
public final class BoolListResult {
    public final List<Boolean> flags;
    public final boolean trailingDrop;
    public final boolean openEnd;

    public BoolListResult(List<Boolean> flags, boolean trailingDrop) {
        this.flags = flags;
        this.trailingDrop = trailingDrop;
        this.openEnd = trailingDrop;
    }
}
