/*
 * Collects states and interval edges and turns them into an IntervalAutomaton. allocateId hands
 * out consecutive state ids, setBit sets a state's flag, and add appends an edge as four ints
 * (from, min, max, to) to the flat data array. build then creates the automaton, applies each
 * state's flag, sorts the edges through sorter and adds them in that order. copyFrom appends
 * another automaton's states and edges after those already allocated.
 */
package unnamed;

import java.util.BitSet;

public final class QuadSorter {
    /**
     * One flag per state id; build passes each one to setFinal.
     */
    public final BitSet bits;
    /**
     * Edge records of four ints each; dataSize counts the ints in use, so dataSize / 4 is the edge
     * count.
     */
    public int[] data;
    public int dataSize = 0;
    public int nodeCount = 0;
    public final NodeSorter sorter = new NodeSorter(2, this);

    public QuadSorter() {
        // The default gives room for 16 states and 16 edges, which is 64 ints of edge data.
        this(16, 16);
    }

    public QuadSorter(int maxNodes, int maxEdges) {
        this.bits = new BitSet(maxNodes);
        this.data = new int[maxEdges * 4];
    }

    public final void setBit(int id, boolean bit) {
        // The id must already come from allocateId, since checkIndex requires 0 <= id < nodeCount.
        Preconditions.checkIndex(id, this.nodeCount);
        this.bits.set(id, bit);
    }

    public final int allocateId() {
        int id = this.nodeCount;
        this.nodeCount++;
        return id;
    }

    public final void add(int from, int min, int max, int to) {
        // Grows only when the next four ints won't fit; with the default 64-int array, the 17th
        // edge needs 68.
        if (this.data.length < this.dataSize + 4) {
            this.data = IntArrays.grow(this.dataSize + 4, this.data);
        }
        int[] iArr = this.data;
        int i = this.dataSize;
        int i2 = i + 1;
        this.dataSize = i2;
        iArr[i] = from;
        int i3 = i2 + 1;
        this.dataSize = i3;
        iArr[i2] = min;
        int i4 = i3 + 1;
        this.dataSize = i4;
        iArr[i3] = max;
        this.dataSize = i4 + 1;
        iArr[i4] = to;
    }

    public final IntervalAutomaton build() {
        int lastState = this.nodeCount;
        int edgeCount = this.dataSize / 4;
        IntervalAutomaton regExp = new IntervalAutomaton(lastState, edgeCount);
        // Each state is opened with beginState and given its flag before any edge is added.
        for (int i = 0; i < lastState; i++) {
            regExp.beginState();
            regExp.setFinal(i, this.bits.get(i));
        }
        // Sorting over edge indices 0 to edgeCount happens before any addEdge call, so edges reach
        // the automaton in the sorter's order rather than the order they were added.
        this.sorter.sort(0, edgeCount);
        for (int i2 = 0; i2 < this.dataSize; i2 += 4) {
            regExp.addEdge(this.data[i2], this.data[i2 + 1], this.data[i2 + 2], this.data[i2 + 3]);
        }
        regExp.finish();
        return regExp;
    }

    /**
     * New ids start at the current nodeCount, so copied states are numbered after the existing
     * ones, and the loop covers half of a.stateCount. Each state's edges start at a.offsets[2 *
     * s], and a.edgeCount(s) edges are read as three consecutive ints each from a.edges.
     */
    public final void copyFrom(IntervalAutomaton a) {
        int offset = this.nodeCount;
        int states = a.stateCount;
        int count = states / 2;
        int cap = states / 2;
        for (int s = 0; s < cap; s++) {
            setBit(allocateId(), a.rules.get(s));
        }
        for (int s2 = 0; s2 < count; s2++) {
            int trans = a.offsets[s2 * 2];
            int limit = a.edgeCount(s2);
            for (int i = 0; i < limit; i++) {
                int min = a.edges[trans];
                int max = a.edges[trans + 1];
                int dest = a.edges[trans + 2];
                trans += 3;
                add(offset + s2, offset + min, max, dest);
            }
        }
    }
}
