package unnamed;

/**
 * Read by the LLM settings screens; the requirement itself is ServiceAccountRequirement.
 */
public final class KeyRequirement {
    public static final ServiceAccountRequirement NONE = ServiceAccountRequirement.NONE;
    public static final ServiceAccountRequirement REQUIRED = ServiceAccountRequirement.REQUIRED;
}
