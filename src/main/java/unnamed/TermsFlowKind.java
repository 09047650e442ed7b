package unnamed;

/** Why the terms are shown: before signing in, or for the signed-in account. */
public enum TermsFlowKind {
    SIGN_IN,
    ACCOUNT
}
