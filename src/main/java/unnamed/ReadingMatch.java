package unnamed;

/**
 * The positional word lookup a LookupPlan was built from: the sentence it was made for, and whether it can be reused.
 */
public interface ReadingMatch {
    String getSentence();

    boolean isUsable();
}
