package unnamed;

public final class AcceptTermsAction implements PendingTermsAction {
    public static final AcceptTermsAction INSTANCE = new AcceptTermsAction();

    private AcceptTermsAction() {
    }

    public final String toString() {
        return "AcceptTerms";
    }
}
