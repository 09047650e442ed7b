/*
 * Three outcomes of a contest: the incumbent wins, the challenger wins, or a tie.
 */
package unnamed;

public enum ContestResult {
    INCUMBENT,
    CHALLENGER,
    TIE;

    ContestResult() {
    }
}
