package unnamed;

public final class CheckAgreeAction implements PendingTermsAction {
    public static final CheckAgreeAction INSTANCE = new CheckAgreeAction();

    private CheckAgreeAction() {
    }

    public final String toString() {
        return "CheckAgree";
    }
}
