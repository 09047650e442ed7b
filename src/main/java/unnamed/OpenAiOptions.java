package unnamed;

/**
 * The client options of an OpenAI-compatible service instance, read under this name too.
 */
public class OpenAiOptions extends ClientOptions {
    public OpenAiOptions(String model) {
        super(model);
    }
}
