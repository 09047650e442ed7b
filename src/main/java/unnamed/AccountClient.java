package unnamed;

/** The account client a host may hand out; TranslationResultActivity has none. */
public interface AccountClient {
}
