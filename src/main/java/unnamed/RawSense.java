package unnamed;

import java.util.ArrayList;

// One sense of a RawEntry: its glosses, part-of-speech text and tags, rank, weight (0..100) and
// whether it is a primary (common) sense.
public final class RawSense {
    public final ArrayList variants;
    public final String pos;
    public final ArrayList tags;
    public final long rank;
    public final int weight;
    public final boolean primary;

    public RawSense(ArrayList variants, String pos, ArrayList tags, long rank, int weight, boolean primary) {
        this.variants = variants;
        this.pos = pos;
        this.tags = tags;
        this.rank = rank;
        this.weight = weight;
        this.primary = primary;
    }
}
