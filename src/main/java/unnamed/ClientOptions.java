package unnamed;

/**
 * Per-model options of an OpenAI-compatible service instance; they apply while the instance uses
 * the model they were made for.
 */
public class ClientOptions {
    public final String model;

    public ClientOptions(String model) {
        model.getClass();
        this.model = model;
    }
}
