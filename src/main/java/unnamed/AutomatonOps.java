/*
 * Static operations that build new interval automata from existing ones, such as concatenation,
 * determinization by subset construction, trimming and union. Each automaton keeps, per state, a
 * cursor at offsets[state * 2] into a flat transitions array of (destination, min, max) triples;
 * its state count is length / 2 and acceptance is the accepting bit set. Most operations fill a
 * new IntervalAutomaton with addState, addTransition and setAccepting and then freeze it; the
 * others gather states in an AutomatonBuilder and call build. The recursive helpers isAcyclic and
 * postOrder share a depth cap of 1000 and report deeper input as too large.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class AutomatonOps {

    // ==================== CONCATENATE ====================
    public static IntervalAutomaton concatenate(ArrayList<IntervalAutomaton> automatons) {
        // Chains the operands in list order: each operand's states are renumbered by the total
        // state count of the operands before it, and state 0 of the first operand becomes the
        // overall start. The first loop only sizes the result, one state per operand state, before
        // any transition is added.
        IntervalAutomaton result = new IntervalAutomaton(2, 2);
        Iterator<IntervalAutomaton> it = automatons.iterator();
        while (it.hasNext()) {
            IntervalAutomaton next = it.next();
            int refSize = next.length / 2;
            // An operand without states ends the work at once: the result is frozen holding only
            // the states added so far, with no transitions and no accepting states.
            if (refSize == 0) {
                result.freeze();
                return result;
            }

            for (int i = 0; i < refSize; i++) {
                result.addState();
            }
        }
        int stateBase = 0;

        for (int refIndex = 0; refIndex < automatons.size(); refIndex++) {
            IntervalAutomaton automaton = automatons.get(refIndex);
            int stateCount = automaton.length / 2;
            // Null for the last operand, whose accepting states have no later operand to link to
            // and so stay accepting.
            IntervalAutomaton nextAutomaton = (refIndex == automatons.size() - 1) ? null : automatons.get(refIndex + 1);

            states:
            for (int state = 0; state < stateCount; state++) {
                // Copy transitions
                int cursor = automaton.offsets[state * 2];
                int transitionCount = automaton.getTransitionCount(state);

                for (int i = 0; i < transitionCount; i++) {

                    int destination = automaton.transitions[cursor++];
                    int min = automaton.transitions[cursor++];
                    int max = automaton.transitions[cursor++];

                    // Original transitions keep their intervals; both ends just shift by
                    // stateBase.
                    result.addTransition(stateBase + state, stateBase + destination, min, max);
                }


                // If this state is accepting, link it to the start transitions of the following automata
                if (automaton.accepting.get(state)) {

                    // nextStateBase + stateCount is the base of the operand being linked. With
                    // operand sizes 3, 2 and 4, an accepting state of the first operand links to
                    // the second at 0 + 3 = 3; if the second's start accepts, nextStateBase grows
                    // by 2 and the third is reached at 2 + 3 = 5.
                    int nextStateBase = stateBase;
                    int currentRefIndex = refIndex + 1;
                    IntervalAutomaton current = nextAutomaton;

                    // Walks through later operands while their starts accept, copying each start's
                    // transitions onto this state so it can skip straight into them.
                    while (current != null) {

                        int nextCursor = current.offsets[0];
                        int nextCount = current.getTransitionCount(0);


                        for (int i = 0; i < nextCount; i++) {
                            int destination = current.transitions[nextCursor++];
                            int min = current.transitions[nextCursor++];
                            int max = current.transitions[nextCursor++];
                            result.addTransition(stateBase + state, nextStateBase + stateCount + destination, min, max);
                        }

                        // A non-accepting start stops the chain and leaves this state non-accepting
                        if (!current.accepting.get(0)) {
                            continue states;
                        }
                        nextStateBase += current.length / 2;
                        current = currentRefIndex == automatons.size() - 1
                                ? null
                                : automatons.get(currentRefIndex + 1);
                        ++currentRefIndex;
                    }

                    // Reached only when every later operand's start accepts, so nothing more needs
                    // to be read after this state.
                    result.setAccepting(stateBase + state, true);
                }
            }

            stateBase += stateCount;
        }

        // An empty operand list leaves no states; one non-accepting state is added so the result
        // still has a state 0.
        if (result.length / 2 == 0) {
            result.addState();
        }

        result.freeze();

        return result;
    }

    // ==================== DETERMINIZE ====================
    public static IntervalAutomaton determinize(IntervalAutomaton automaton, int maxDeterminizeWork) {

        boolean frozen = automaton.frozen;


        BitSet accepting = automaton.accepting;
        // Frozen automata and those with at most one state are returned themselves, not copied.
        if (frozen || automaton.length / 2 <= 1) {
            return automaton;
        }

        AutomatonBuilder builder = new AutomatonBuilder();


        // Each result state is a StateKey holding a set of input states; the first is {0} with
        // result id 0, so the start keeps the input start's acceptance.
        StateKey startKey = new StateKey(new int[]{0}, HashMixer2.hash(0) + 1, 0);
        builder.allocateId();

        // Breadth-first worklist of subsets still to expand; stateMap maps every subset already
        // seen to its result id, so each subset is enqueued once.
        ArrayDeque workQueue = new ArrayDeque();
        HashMap stateMap = new HashMap();

        workQueue.add(startKey);
        builder.setBit(0, accepting.get(0));

        stateMap.put(startKey, 0);


        // holder groups the interval boundary points of one subset, stateSet counts the live
        // transitions leading to each target during the sweep, and workItem is the one scratch
        // record appended for every transition.
        OcrOverlayHolder holder = new OcrOverlayHolder(2);
        IntLongMapSet stateSet = new IntLongMapSet();
        TransitionScratch workItem = new TransitionScratch();
        // Work is the total size of all dequeued subsets; with maxDeterminizeWork of 1000 the
        // limit is 10000, and reaching it throws TooComplexException. The product is taken in long
        // so it cannot overflow int.
        long workLimit = maxDeterminizeWork * 10L;
        long work = 0L;

        while (workQueue.size() > 0) {
            StateKey currentKey = (StateKey) workQueue.removeFirst();
            work += (long) currentKey.states.length;

            if (work >= workLimit) {
                throw new TooComplexException(automaton, maxDeterminizeWork);
            }


            // Collect the start and end points of every outgoing transition interval
            for (int i = 0; i < currentKey.states.length; i++) {
                int state = currentKey.states[i];

                int transitionCount = automaton.getTransitionCount(state);
                workItem.source = state;
                workItem.cursor = automaton.offsets[state * 2];

                automaton.getTransitionCount(state);

                for (int i1 = 0; i1 < transitionCount; i1++) {
                    workItem.target = automaton.transitions[workItem.cursor++];
                    workItem.min = automaton.transitions[workItem.cursor++];
                    workItem.max = automaton.transitions[workItem.cursor++];

                    // Each transition adds a start at min and an end at max + 1, the first code
                    // point it no longer covers; the sweep reads the target as the first of the
                    // three ints each record takes.
                    holder.getSlot(workItem.min).starts.appendSpan(workItem);
                    holder.getSlot(workItem.max + 1).ends.appendSpan(workItem);
                }
            }

            int slotCount = holder.count;
            if (slotCount != 0) {

                // Sort the collected points
                if (slotCount > 1) {
                    // Sorts slot entries 0 to slotCount by natural order with an inlined TimSort:
                    // natural runs are found, descending ones reversed, short ones lengthened by
                    // binary insertion, and run boundaries pushed on a stack that is merged to
                    // keep run sizes balanced.
                    SlotEntry[] entries = (SlotEntry[]) holder.target;
                    int sortThreshold = SortConstants.value;
                    if (slotCount > 1) {
                        Comparator comparator = Comparator.naturalOrder();
                        if (slotCount > 1) {
                            ArrayMergeSorter sorter = new ArrayMergeSorter(entries, comparator, entries.length / 64);
                            sorter.checkRange(0, slotCount);
                            int length = slotCount + 0;

                            if (length > 1) {
                                sorter.stackSize = 0;
                                int[] runEnds = sorter.runLengths;
                                Arrays.fill(runEnds, 0);
                                runEnds[0] = 0;
                                sorter.mergeCount = slotCount;

                                // Minimum run length: halve until below 64, remembering whether
                                // any dropped bit was 1. For 130 points, 130 becomes 65 with no
                                // bit lost, then 32 with a lost bit, giving 33. With 64 or fewer
                                // points the whole range is one run sorted by binary insertion.
                                if (length > 64) {
                                    int remainder = 0;

                                    for (; length >= 64; length >>>= 1) {
                                        remainder |= length & 1;
                                    }

                                    length += remainder;
                                }

                                sorter.minGallop = length;

                                // runEnds[k] is the end index of the k-th run with runEnds[0] = 0,
                                // so the newest three run sizes are Z = lastRun, Y = previousRun
                                // and X = earlierRun.
                                while (true) {
                                    int stackSize = sorter.stackSize;
                                    if (stackSize > 1) {
                                        int lastRun = runEnds[stackSize] - runEnds[stackSize - 1];
                                        int previousRun = runEnds[stackSize - 1] - runEnds[stackSize - 2];
                                        if (stackSize > 2) {
                                            int earlierRun = runEnds[stackSize - 2] - runEnds[stackSize - 3];
                                            // Balance rule: if X <= Y + Z, mergeRunAt(1) is chosen
                                            // when X < Z and mergeRunAt(0) otherwise; failing
                                            // that, Y <= Z also triggers mergeRunAt(0). After each
                                            // merge the loop rechecks the stack before reading a
                                            // new run.
                                            if (earlierRun <= previousRun + lastRun) {
                                                if (earlierRun < lastRun) {
                                                    sorter.mergeRunAt(1);
                                                    continue;
                                                }
                                                sorter.mergeRunAt(0);
                                                continue;
                                            }
                                        }

                                        if (previousRun <= lastRun) {
                                            sorter.mergeRunAt(0);
                                            continue;
                                        }
                                    }

                                    int runStart = runEnds[stackSize];
                                    int runLength;
                                    // A lone final element forms a run of length 1.
                                    if (runStart == sorter.mergeCount - 1) {
                                        runLength = 1;
                                    } else {
                                        int runEnd = runStart + 2;
                                        // Only strictly descending runs are reversed, so reversing
                                        // never reorders equal points.
                                        if (sorter.compare(runStart, runStart + 1) > 0) {
                                            while (runEnd < sorter.mergeCount && sorter.compare(runEnd - 1, runEnd) > 0) {
                                                ++runEnd;
                                            }

                                            sorter.reverse(runStart, runEnd);
                                        } else {
                                            while (runEnd < sorter.mergeCount && sorter.compare(runEnd - 1, runEnd) <= 0) {
                                                ++runEnd;
                                            }
                                        }

                                        // A run shorter than the minimum is lengthened to
                                        // minGallop elements, or to the end of the data, and
                                        // binarySort inserts the added elements into the sorted
                                        // prefix that ends at runEnd.
                                        int sortEnd = Math.max(runEnd, Math.min(sorter.mergeCount, sorter.minGallop + runStart));
                                        sorter.binarySort(runStart, sortEnd, runEnd);
                                        runLength = sortEnd - runStart;
                                    }

                                    int top = sorter.stackSize;
                                    int nextTop = top + 1;
                                    runEnds[nextTop] = runEnds[top] + runLength;
                                    sorter.stackSize = nextTop;
                                    // Once the pushed runs cover all points, the remaining runs
                                    // are merged until one sorted run is left.
                                    if (runEnds[nextTop] >= slotCount) {
                                        while (sorter.stackSize > 1) {
                                            sorter.mergeRunAt(0);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }


                // Sweep the sorted points, keeping track of the active target states
                int sourceState = currentKey.stateId;
                // Between two consecutive points the set of live targets is fixed, so one result
                // transition from the current subset covers [lastPoint, point - 1]. Example:
                // transitions to 1 on [97, 122] and to 2 on [100, 110] give points 97, 100, 111
                // and 123, and the sweep emits {1} on [97, 99], {1, 2} on [100, 110] and {1} on
                // [111, 122].
                int lastPoint = -1;
                int curr = 0;
                // Counts live transitions, not states, whose target accepts, in step with the
                // per-target counts; the set accepts exactly when it is above zero.
                int acceptCount = 0;

                while (curr < holder.count) {
                    int point = ((SlotEntry[]) holder.target)[curr].key;
                    IntIntMap counts = stateSet.map;

                    // An empty set means no transition covers the gap, so nothing is emitted; this
                    // also covers the first point, where lastPoint is still -1.
                    if (counts.size() > 0) {

                        // The live counting set is used as the lookup key and has to compare equal
                        // to the StateKey stored for the same subset; its values are copied out
                        // only when the subset is new.
                        Integer stateId = (Integer) stateMap.get(stateSet);

                        if (stateId == null) {
                            int newId = builder.allocateId();
                            stateId = newId;
                            StateKey newState = new StateKey(stateSet.getValues(), stateSet.getHash(), newId);
                            workQueue.add(newState);
                            builder.setBit(newId, acceptCount > 0);
                            stateMap.put(newState, stateId);
                        }

                        builder.add(sourceState, stateId, lastPoint, point - 1);
                    }

                    // Transitions ending here leave the active set
                    TypedHolder ends = ((SlotEntry[]) holder.target)[curr].ends;
                    // payload holds the records as ints and offset is the number of ints in use,
                    // not the number of records.
                    int[] endSpans = (int[]) ends.payload;
                    int endLength = ends.offset;

                    // Each ended transition lowers its target's count; a count reaching zero
                    // removes the target from the open addressing table.
                    for (int index = 0; index < endLength; index += 3) {
                        int target = endSpans[index];
                        int slot = counts.findIndex(target);
                        int[] values = counts.values;
                        int remaining = values[slot] - 1;
                        if (remaining == 0) {
                            int mask = counts.mask;
                            // Slots up to mask form the probed table, where key 0 marks an empty
                            // slot, so key 0 itself lives in the extra slot past mask and is
                            // tracked by hasZeroKey.
                            if (slot <= mask) {
                                int[] keys = counts.keys;
                                int distance = 0;

                                // Backward shift deletion for linear probing: walk forward from
                                // the hole; an entry whose distance from its home slot, (probe -
                                // hash) & mask, is at least its distance to the hole moves into
                                // the hole and leaves a new one there. Only an empty slot ends the
                                // walk, and then the last hole is cleared and size lowered.
                                while (true) {
                                    distance++;
                                    int probe = (slot + distance) & mask;
                                    int probeKey = keys[probe];
                                    if (probeKey == 0) {
                                        keys[slot] = 0;
                                        values[slot] = 0;
                                        counts.size--;
                                        break;
                                    }

                                    if (((probe - HashMixer2.hashOf(probeKey)) & mask) >= distance) {
                                        keys[slot] = probeKey;
                                        values[slot] = values[probe];
                                        slot = probe;
                                        distance = 0;
                                    }
                                }
                            } else {
                                counts.hasZeroKey = false;
                                values[slot] = 0;
                            }

                            // Membership changed, so the set's cached hash and value array are
                            // marked stale before the next lookup.
                            stateSet.sumValid = false;
                            stateSet.arrayValid = false;
                        } else {
                            values[slot] = remaining;
                        }

                        acceptCount -= accepting.get(target) ? 1 : 0;
                    }

                    SlotEntry entry = ((SlotEntry[]) holder.target)[curr];
                    // Offsets are reset after use so the same entry can serve the next subset
                    // without new arrays.
                    entry.ends.offset = 0;


                    // Transitions starting here join the active set
                    TypedHolder starts = entry.starts;
                    int[] startSpans = (int[]) starts.payload;
                    int startLength = starts.offset;

                    for (int index = 0; index < startLength; index += 3) {
                        int key = startSpans[index];
                        // findIndex returns the slot of a present key, or the bitwise complement
                        // of the slot where it would go.
                        int slot = counts.findIndex(key);
                        int newCount;
                        if (slot >= 0) {
                            newCount = ++counts.values[slot];
                        } else {
                            newCount = 1;
                            int insertAt = ~slot;
                            if (key == 0) {
                                counts.values[insertAt] = 1;
                                counts.hasZeroKey = true;
                            } else {
                                int size = counts.size;
                                int threshold = counts.threshold;
                                int[] keys = counts.keys;
                                // At the load threshold the table doubles before the insert, and
                                // growth past a capacity of 2^30 throws. The new entry is written
                                // into the old keys and values arrays, which are then handed to
                                // rehashFrom.
                                if (size == threshold) {
                                    int[] values = counts.values;

                                    int capacity = counts.mask + 1;
                                    int curSize = counts.size();
                                    if (capacity == 1073741824) {
                                        throw new FormattedException("Maximum array size exceeded for this load factor (elements: %d, load factor: %f)", null, Integer.valueOf(curSize), Double.valueOf(0.75));
                                    }
                                    counts.resize(capacity << 1);
                                    keys[insertAt] = key;
                                    values[insertAt] = 1;
                                    counts.rehashFrom(keys, values);
                                } else {
                                    keys[insertAt] = key;
                                    counts.values[insertAt] = 1;
                                }

                                ++counts.size;
                                newCount = 1;
                            }
                        }

                        // Only a new member changes the set, so only then are the cached hash and
                        // values marked stale; raising an existing count keeps them.
                        if (newCount == 1) {
                            stateSet.sumValid = false;
                            stateSet.arrayValid = false;
                        }

                        acceptCount += accepting.get(key) ? 1 : 0;
                    }

                    ((SlotEntry[]) holder.target)[curr].starts.offset = 0;


                    ++curr;
                    lastPoint = point;
                }

                // Readies the holder for the next subset: holder.data is cleared when flag is set,
                // and count goes back to zero.
                if (holder.flag) {
                    ((HashMap) holder.data).clear();
                    holder.flag = false;
                }

                holder.count = 0;
            }
        }

        // Ids are allocated in discovery order, so the start subset keeps id 0.
        return builder.build();
    }

    // ==================== ISACYCLIC (RECURSIVE HELPER) ====================
    public static boolean isAcyclic(TransitionScratch transition, IntervalAutomaton automaton, int state, BitSet onStack, BitSet visited, int depth) {
        // Recursion stops at depth 1000; deeper input is reported through
        // OperationHelper.throwIllegalArgument with a too large message.
        if (depth > 1000) {
            OperationHelper.throwIllegalArgument(AdapterRegistry.message(depth, "input automaton is too large: "));
            return false;
        }

        // Depth-first search: onStack holds the states on the current path, and an edge into one
        // of them closes a cycle. visited holds fully explored states, already known to lead to no
        // cycle, so they are skipped.
        onStack.set(state);
        transition.source = state;
        transition.cursor = automaton.offsets[state * 2];

        int transitionCount = automaton.getTransitionCount(state);

        for (int i = 0; i < transitionCount; ++i) {
            // transition is one scratch record shared with the recursive calls, so getTransition
            // refills it on every iteration before target is read.
            automaton.getTransition(state, i, transition);

            if (onStack.get(transition.target)) {
                return false;
            }

            if (!visited.get(transition.target) && !isAcyclic(transition, automaton, transition.target, onStack, visited, 1 + depth)) {
                return false;
            }
        }

        // A state leaves the path only after all its successors proved acyclic; on failure its
        // bits stay set.
        onStack.clear(state);
        visited.set(state);
        return true;
    }

    // Keeps only states that are reachable from the start and can reach an accepting state
    public static IntervalAutomaton trim(IntervalAutomaton automaton) {
        BitSet accepting = automaton.accepting;
        int refLength = automaton.length;

        int stateCount = refLength / 2;
        int numStates = refLength / 2;
        BitSet reachable = new BitSet(numStates);
        // Forward breadth-first search from state 0; with no states, reachable stays empty and so
        // does the result.
        if (numStates != 0) {
            ArrayDeque queue = new ArrayDeque();

            reachable.set(0);
            queue.add(0);

            while (!queue.isEmpty()) {
                int current = (Integer) queue.removeFirst();
                int i = automaton.offsets[current * 2];

                int transitionCount = automaton.getTransitionCount(current);

                for (int t = 0; t < transitionCount; t++) {
                    int target = automaton.transitions[i++];
                    int min = automaton.transitions[i++];
                    int max = automaton.transitions[i++];

                    if (!reachable.get(target)) {
                        reachable.set(target);
                        queue.add(target);
                    }
                }
            }
        }


        // Build the automaton with all transitions reversed
        AutomatonBuilder reverseBuilder = new AutomatonBuilder();
        // Reversed copy with the same state ids, so searching it from the accepting states finds
        // every state that can reach one.
        int totalStates = automaton.length / 2;

        for (int state = 0; state < totalStates; ++state) {
            reverseBuilder.allocateId();
        }

        for (int state = 0; state < totalStates; ++state) {
            int cursor = automaton.offsets[state * 2];
            int transitionCount = automaton.getTransitionCount(state);

            for (int i = 0; i < transitionCount; ++i) {
                int target = automaton.transitions[cursor++];
                int min = automaton.transitions[cursor++];
                int max = automaton.transitions[cursor++];
                reverseBuilder.add(target, state, min, max);
            }
        }

        IntervalAutomaton reversed = reverseBuilder.build();
        ArrayDeque pending = new ArrayDeque();
        BitSet coreachable = new BitSet(totalStates);

        // Seeds the backward search with every accepting state; nextSetBit jumps to the next one
        // and the loop's own increment steps past it.
        for (int state = 0; state < totalStates; state++) {
            state = accepting.nextSetBit(state);
            if (state == -1) {
                break;
            }
            coreachable.set(state);
            pending.add(state);
        }

        while (!pending.isEmpty()) {
            int current = (Integer) pending.removeFirst();
            int cursor = reversed.offsets[current * 2];
            int transitionCount = reversed.getTransitionCount(current);

            for (int i = 0; i < transitionCount; ++i) {
                int target = reversed.transitions[cursor++];
                int min = reversed.transitions[cursor++];
                int max = reversed.transitions[cursor++];
                if (!coreachable.get(target)) {
                    coreachable.set(target);
                    pending.add(target);
                }
            }
        }

        // A state survives only when it is both reachable and able to reach acceptance; if state 0
        // is not, the result has no states.
        reachable.and(coreachable);
        int[] remap = new int[stateCount];
        IntervalAutomaton result = new IntervalAutomaton(2, 2);

        // Survivors are renumbered densely in their original order, so state 0, when kept, stays
        // the start. Keeping states 0, 1, 3 and 4 of five maps them to 0, 1, 2 and 3.
        for (int state = 0; state < stateCount; state++) {
            if (reachable.get(state)) {
                int newId = result.addState();
                remap[state] = newId;
                result.setAccepting(newId, accepting.get(state));
            }
        }

        for (int state = 0; state < stateCount; state++) {
            if (reachable.get(state)) {
                int cursor = automaton.offsets[state * 2];
                int transitionCount = automaton.getTransitionCount(state);
                for (int i = 0; i < transitionCount; ++i) {
                    int target = automaton.transitions[cursor++];
                    int min = automaton.transitions[cursor++];
                    int max = automaton.transitions[cursor++];
                    // Transitions into removed states are dropped.
                    if (reachable.get(target)) {
                        result.addTransition(remap[state], remap[target], min, max);
                    }
                }
            }
        }

        result.freeze();
        return result;
    }

    /**
     * Builds a looping form of the automaton: a new accepting start 0 accepts the empty input,
     * original states move up by one, and both the new start and every accepting state get copies
     * of the original start's transitions, so reading can begin again after any accepting state.
     */
    public static IntervalAutomaton reverse(IntervalAutomaton automaton) {
        // An automaton without states is returned itself.
        if ((automaton.length / 2) == 0) return automaton;
        int n = automaton.length / 2;
        AutomatonBuilder builder = new AutomatonBuilder();

        builder.allocateId();   // new start
        builder.setBit(0, true);       // new start accepts the empty input

        // Original states are shifted by one
        builder.copyFrom(automaton);

        int i = automaton.offsets[0];
        int transitionCount = automaton.getTransitionCount(0);

        for (int t = 0; t < transitionCount; t++) {
            int destination = automaton.transitions[i++];
            int min = automaton.transitions[i++];
            int max = automaton.transitions[i++];
            builder.add(0, destination + 1, min, max);
        }

        // Accepting states may continue with the transitions of the original start
        for (int q = 0; q < n; q++) {
            if (automaton.accepting.get(q)) {
                int cursor = automaton.offsets[0];
                int transitionCount2 = automaton.getTransitionCount(0);
                for (int t = 0; t < transitionCount2; t++) {
                    int destination = automaton.transitions[cursor++];
                    int min = automaton.transitions[cursor++];
                    int max = automaton.transitions[cursor++];
                    builder.add(q + 1, destination + 1, min, max);
                }
            }
        }
        return builder.build();
    }

    /**
     * Collects the indices of accepting states, each shifted by offset; accepting states 1 and 3
     * with offset 5 give {6, 8}.
     */
    public static HashSet<Integer> acceptingStateSet(IntervalAutomaton automaton, int offset) {
        int n = automaton.length / 2;
        BitSet accepting = automaton.accepting;
        int state = 0;
        HashSet set = new HashSet();
        while (state < n) {
            state = accepting.nextSetBit(state);
            if (state == -1) {
                break;
            }
            set.add(state + offset);
            ++state;
        }
        return set;
    }

    // Writes the states reachable from the given state into order in post-order, returning the new count
    public static int postOrder(IntervalAutomaton automaton, BitSet visited, int[] order, int count, int state, int depth) {
        // Same depth cap of 1000 as isAcyclic.
        if (depth > 1000) {
            OperationHelper.throwIllegalArgument(AdapterRegistry.message(depth, "input automaton is too large: "));
            return 0;
        }

        int i = automaton.offsets[state * 2];
        int transitionCount = automaton.getTransitionCount(state);

        for (int t = 0; t < transitionCount; t++) {
            int target = automaton.transitions[i++];
            int min = automaton.transitions[i++];
            int max = automaton.transitions[i++];

            // Targets are marked before the recursive call but the starting state is not, so the
            // caller must set it in visited first; otherwise a cycle back to it writes it twice.
            // order needs room for every reachable state.
            if (!visited.get(target)) {
                visited.set(target);
                count = postOrder(automaton, visited, order, count, target, depth + 1);
            }
        }

        // Written after all its successors, so each state comes after every state first reached
        // from it.
        order[count++] = state;
        return count;
    }

    // Adds a dead state and routes every uncovered code point to it
    public static IntervalAutomaton complement(IntervalAutomaton automaton) {
        // States keep their index and accepting flag unchanged; the extra state added last is
        // never made accepting and loops on the whole code point range 0 to 1114111.
        IntervalAutomaton result = new IntervalAutomaton(2, 2);

        int numStates = automaton.length / 2;

        for (int state = 0; state < numStates; state++) {
            result.addState();
            result.setAccepting(state, automaton.accepting.get(state));
        }

        int deadState = result.addState();

        result.addTransition(deadState, deadState, 0, 1114111);

        for (int state = 0; state < numStates; state++) {

            int i = automaton.offsets[state * 2];

            int transitionCount = automaton.getTransitionCount(state);

            // Gap filling expects each state's transitions ordered by min; lastMax is the first
            // code point not yet covered. Ranges [97, 99] and [105, 110] add transitions to the
            // dead state on [0, 96], [100, 104] and, after the loop, [111, 1114111].
            int lastMax = 0;

            for (int t = 0; t < transitionCount; t++) {
                int refTarget = automaton.transitions[i++];
                int min = automaton.transitions[i++];
                int max = automaton.transitions[i++];

                result.addTransition(state, refTarget, min, max);


                if (min > lastMax) {
                    result.addTransition(state, deadState, lastMax, min - 1);
                }

                // Keeping the larger end stops a shorter later range from reopening a gap an
                // earlier, wider range already covered.
                if (max + 1 > lastMax) {
                    lastMax = max + 1;
                }
            }

            // A range ending at 1114111 pushes lastMax past the top, so no trailing gap is added.
            if (lastMax <= 1114111) {
                result.addTransition(state, deadState, lastMax, 1114111);
            }
        }

        result.freeze();

        return result;
    }

    public static IntervalAutomaton union(List<IntervalAutomaton> automatons) {
        IntervalAutomaton result = new IntervalAutomaton(2, 2);
        // State 0 is the fresh shared start that the operands' states follow.
        result.addState();


        for (IntervalAutomaton automaton : automatons) {
            result.concatenateWith(automaton);
        }

        // The index arithmetic expects concatenateWith to have appended each operand's length / 2
        // states in list order: with operand sizes 3, 0 and 2 the starts are at 1 and 4, and empty
        // operands add no states and get no link.
        int currentIndex = 1;

        // Link the shared start state to the start of each non-empty automaton
        for (IntervalAutomaton automaton : automatons) {

            int stateCount = automaton.length / 2;
            if (stateCount == 0) {
                continue;
            }

            result.addEpsilon(0, currentIndex);

            currentIndex += stateCount;
        }

        result.freeze();

        // trim drops states that are unreachable or cannot reach acceptance and renumbers the
        // rest.
        return trim(result);
    }
}
