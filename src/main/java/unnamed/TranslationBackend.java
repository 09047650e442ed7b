package unnamed;
import kotlin.Lazy;

/**
 * All translation backends we support.
 *
 * @property keyRequirement Whether we need the api keys for the given backend.
 */
public enum TranslationBackend {
  /**
   * Only GEMINI and OPENAI are enabled; DEEPL carries REQUIRED_FREE_TIER and LINGVA NONE.
   */
  GEMINI(ServiceAccountRequirement.REQUIRED, true),
  OPENAI(ServiceAccountRequirement.REQUIRED, true),
  DEEPL(ServiceAccountRequirement.REQUIRED_FREE_TIER, false),
  LINGVA(ServiceAccountRequirement.NONE, false);

  public static final TranslationBackendCompanion Companion = new TranslationBackendCompanion();
  public final boolean enabled;
  public final ServiceAccountRequirement keyRequirement;
  /** keyRequirement, read under these names too. */
  public final ServiceAccountRequirement accountRequirement;
  public final ServiceAccountRequirement config;
  /** The lower-case name, as service ids use it. */
  public final String id;
  /** enabled, read under this name: only the LLM backends carry it. */
  public final boolean isLlm;

  public static final Lazy $cachedSerializer$delegate =
      xq5.a(zj1.PUBLICATION, new LazyValueFactory(15));

  /**
   * The key requirement comes before the enabled flag, matching each constant's argument order.
   */
  TranslationBackend(ServiceAccountRequirement keyRequirement, boolean enabled) {
			this.enabled = enabled;
			this.keyRequirement = keyRequirement;
			this.accountRequirement = keyRequirement;
			this.config = keyRequirement;
			this.id = name().toLowerCase(java.util.Locale.ROOT);
			this.isLlm = enabled;
		}

}
