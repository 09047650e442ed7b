package unnamed;

import kotlinx.coroutines.Job;

/** One candidate of a pick and the job working on it (node). */
public final class PickCandidate {
    public final Job node;

    public PickCandidate(Job node) {
        this.node = node;
    }
}
