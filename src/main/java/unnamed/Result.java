package unnamed;

/**
 * Outcome of sending a card to Anki: a SuccessResult or a FailedResult2.
 */
public interface Result {
}
