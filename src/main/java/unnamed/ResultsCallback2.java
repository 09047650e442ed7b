package unnamed;

/**
 * Merged one-argument lambdas of ResultsController; the case id picks the body. Case 0 is the
 * result cards' label handler and case 1 takes the character offset tapped in the original text.
 * Their bodies are ToggleCallback's (the same owner and cases): the host's active state, and the
 * selection of the tapped group.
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
        return new ToggleCallback(this.owner, this.caseId).transform(obj);
    }
}
