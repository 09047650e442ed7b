package unnamed;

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

  public static final uj1 $cachedSerializer$delegate =
      xq5.a(zj1.PUBLICATION, new LazyValueFactory(15));

  /**
   * The key requirement comes before the enabled flag, matching each constant's argument order.
   */
  TranslationBackend(ServiceAccountRequirement keyRequirement, boolean enabled) {
			this.enabled = enabled;
			this.keyRequirement = keyRequirement;
		}

}
