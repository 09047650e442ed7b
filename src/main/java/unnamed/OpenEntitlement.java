package unnamed;

/** A verify answer for an account that is active but must first accept the current terms (as TermsRequired is for sign-in). */
public final class OpenEntitlement implements ObserverLink {
}
