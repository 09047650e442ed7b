package unnamed;

/**
 * Merged one-argument lambdas of ResultsController; the case id picks the body. Case 0 is the
 * result cards' furigana handler and case 1 takes the character offset tapped in the original
 * text. Neither has a body its call sites name, and no first-commit lambda over ResultsController
 * takes an argument, so they do nothing.
 */
public final class ResultsCallback2 implements Transformer {
    public final ResultsController owner;
    public final int caseId;

    public ResultsCallback2(ResultsController owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public final Object transform(Object obj) {
        return kotlin.Unit.INSTANCE;
    }
}
