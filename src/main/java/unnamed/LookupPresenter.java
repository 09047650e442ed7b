package unnamed;

/**
 * The presenter of a resolved lookup in the lens: it binds the word card's callbacks on the lens
 * (ReaderCallbackLambda case 15).
 */
public final class LookupPresenter {
}
