/*
 * Unchecked exception raised when determinizing an automaton would exceed an effort limit, which
 * the exception keeps in maxEffort.
 */
package unnamed;

public final class TooComplexException extends RuntimeException {
    public final transient int maxEffort;

    public TooComplexException(RegexPattern patternAutomaton, TooComplexException e) {
        super("Determinizing " + patternAutomaton.originalString + " would require more than " + e.maxEffort + " effort.", e);
        this.maxEffort = e.maxEffort;
    }

    public TooComplexException(IntervalAutomaton intervalAutomaton, int maxEffort) {
        // Both counters use integer division, so nextState 11 and nextTransition 10 are reported
        // as 5 states and 3 transitions.
        super("Determinizing automaton with " + (intervalAutomaton.nextState / 2) + " states and " + (intervalAutomaton.nextTransition / 3) + " transitions would require more than " + maxEffort + " effort.");
        this.maxEffort = maxEffort;
    }
}
