/*
 * Initial state for walking an IntervalAutomaton from state 0. It preallocates stack entries and
 * sets up a frontier, a visited set and a validated step limit.
 */
package unnamed;

import java.util.BitSet;

public final class PathSearchState {
    public static final IntArraySlice SEARCH_MARKER = new IntArraySlice();
    public final IntBuffer frontier;
    public final IntervalAutomaton graph;
    public int limit;
    public ScrollState[] nodes;
    public int pathLength;
    public boolean started;
    public final BitSet visited;

    public PathSearchState(IntervalAutomaton intervalAutomaton, int i) {
        this.graph = intervalAutomaton;
        ScrollState[] initialNodes = new ScrollState[16];
        this.nodes = initialNodes;
        int length = initialNodes.length;
        for (int index = 0; index < length; index++) {
            this.nodes[index] = new ScrollState();
        }
        this.frontier = new IntBuffer();
        // Half of stateSlots is only an initial capacity; the BitSet grows if a higher index is
        // set.
        this.visited = new BitSet(intervalAutomaton.stateSlots / 2);
        this.frontier.buffer.length = 0;
        // started records whether state 0 is accepting.
        this.started = intervalAutomaton.accept.get(0);
        // A start state with no outgoing transitions is not pushed, so the frontier stays empty.
        if (intervalAutomaton.transitionCount(0) > 0) {
            this.visited.set(0);
            ScrollState scrollState = this.nodes[0];
            scrollState.state = 0;
            scrollState.transition = 0;
            TransitionScratch transitionScratch = scrollState.scratch;
            // The min and max labels of transition 0 seed the label range of node 0.
            intervalAutomaton.getTransition(0, 0, transitionScratch);
            scrollState.maxLabel = transitionScratch.max;
            scrollState.label = transitionScratch.min;
            this.frontier.add(0);
        }
        this.limit = Integer.MAX_VALUE;
        this.pathLength = 0;
        // Trace: -1 maps to Integer.MAX_VALUE, meaning no limit; 5 stays 5; 0 or -2 fall through
        // to the argument error.
        if (i == -1 || i > 0) {
            if (i <= 0) {
                i = Integer.MAX_VALUE;
            }
            this.limit = i;
            return;
        }
        Log2.throwIllegalArgument(ClassRegistry.concat(i, "limit must be -1 (which means no limit), or > 0; got: "));
        throw null;
    }
}
