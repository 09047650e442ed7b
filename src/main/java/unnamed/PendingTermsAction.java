package unnamed;

/**
 * What a terms screen result applies to: ticking the agreement box before sign-in
 * (CheckAgreeAction) or accepting new terms for the signed-in account (AcceptTermsAction).
 */
public interface PendingTermsAction {
}
