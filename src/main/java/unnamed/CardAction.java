package unnamed;

/**
 * The two actions of the capture sheet's cards: DONE hands the result on (or closes the page),
 * CLOSE only closes.
 */
public enum CardAction {
    DONE,
    CLOSE
}
