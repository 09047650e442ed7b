package unnamed;

/** Where the explanation of a word row stands: the open session, or none (ExplainIdle). */
public class ExplainState {
    public final SessionHolder session;

    public ExplainState(SessionHolder session) {
        this.session = session;
    }
}
