package unnamed;

/**
 * The request parameters of a service instance, read under this name too.
 */
public final class GenerationSettings extends RequestParams {
    public GenerationSettings(boolean thinking, String reasoning) {
        super(thinking, reasoning);
    }
}
