/*
 * Every method recurses one character position at a time and takes a new state from
 * layoutCache.c() at each position. The state reached after the last position is flagged with
 * e(state, true). Each state is passed to layoutCache.a with its successor and an inclusive
 * character range.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Builds digit automata accepting decimal numbers within a range.
 */
public abstract class RangeAutomatonBuilder {
    /**
     * From position index to the end, each state is linked to the next with the full range
     * '0'..'9'.
     */
    public static final int buildDigitRun(oj layoutCache, String sizes, int index) {
        int state = layoutCache.c();
        if (sizes.length() == index) {
            layoutCache.e(state, true);
        } else {
            int next = buildDigitRun(layoutCache, sizes, index + 1);
            layoutCache.a(state, next, '0', '9');
        }
        return state;
    }

    /**
     * At each position, the digit from sizes continues the comparison and any larger digit leads
     * to a free run. For "25" this gives '2' then '5' or '6'..'9', or '3'..'9' then one free
     * digit. isLowerBound collects the states entered across a leading run of zeros: "007" adds
     * positions 0, 1 and 2.
     */
    public static final int buildPaddedNumber(oj layoutCache, String sizes, int index, ArrayList<Integer> isLowerBound, boolean allowLeadingZeros) {
        int state = layoutCache.c();
        if (sizes.length() == index) {
            layoutCache.e(state, true);
        } else {
            if (allowLeadingZeros) {
                isLowerBound.add(state);
            }
            char ch = sizes.charAt(index);
            int next = buildPaddedNumber(layoutCache, sizes, index + 1, isLowerBound, allowLeadingZeros && ch == '0');
            layoutCache.a(state, next, ch, ch);
            if (ch < '9') {
                int runEnd = buildDigitRun(layoutCache, sizes, index + 1);
                layoutCache.a(state, runEnd, (char) (ch + 1), '9');
            }
        }
        return state;
    }

    /**
     * The same digit continues the comparison and any smaller digit leads to a free run, so '0'
     * gets no second branch.
     */
    public static final int buildDescendingRange(oj layoutCache, String sizes, int index) {
        int state = layoutCache.c();
        if (sizes.length() == index) {
            layoutCache.e(state, true);
        } else {
            char ch = sizes.charAt(index);
            int next = buildDescendingRange(layoutCache, sizes, index + 1);
            layoutCache.a(state, next, ch, ch);
            if (ch > '0') {
                int runEnd = buildDigitRun(layoutCache, sizes, index + 1);
                layoutCache.a(state, runEnd, '0', (char) (ch - 1));
            }
        }
        return state;
    }

    /**
     * Positions are shared while both strings agree. At the first difference, the low digit goes
     * through buildPaddedNumber, the high digit through buildDescendingRange, and the digits
     * between them to a free run. Example "123".."157": '2' then checks "3", '5' checks "7", and
     * '3'..'4' take any last digit. height must be at least as long as sizes.
     */
    public static final int buildRangeBetween(oj layoutCache, String sizes, String height, int index, ArrayList<Integer> isLowerBound, boolean allowLeadingZeros) {
        int state = layoutCache.c();
        if (sizes.length() == index) {
            layoutCache.e(state, true);
        } else {
            if (allowLeadingZeros) {
                isLowerBound.add(state);
            }
            char chLow = sizes.charAt(index);
            char chHigh = height.charAt(index);
            if (chLow == chHigh) {
                int inner = buildRangeBetween(layoutCache, sizes, height, index + 1, isLowerBound, allowLeadingZeros && chLow == '0');
                layoutCache.a(state, inner, chLow, chLow);
            } else {
                int lowBranch = buildPaddedNumber(layoutCache, sizes, index + 1, isLowerBound, allowLeadingZeros && chLow == '0');
                layoutCache.a(state, lowBranch, chLow, chLow);
                int highBranch = buildDescendingRange(layoutCache, height, index + 1);
                layoutCache.a(state, highBranch, chHigh, chHigh);
                if (chLow + 1 < chHigh) {
                    int middle = buildDigitRun(layoutCache, sizes, index + 1);
                    layoutCache.a(state, middle, (char) (chLow + 1), (char) (chHigh - 1));
                }
            }
        }
        return state;
    }

    public static final pj buildRangeAutomaton(int first, int last) {
        // An inverted range skips e, l and b; both branches end with g().
        if (first > last) {
            pj empty = new pj(2, 2);
            empty.g();
            return empty;
        } else {
            pj automaton = new pj(2, 2);
            int start = automaton.e();
            int accept = automaton.e();
            automaton.l(accept, true);
            automaton.b(start, accept, first, last);
            automaton.g();
            return automaton;
        }
    }
}
