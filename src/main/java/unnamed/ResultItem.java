package unnamed;

/** A row of the capture pill's results list, handed to the pill's item actions on a tap. */
public final class ResultItem {
}
