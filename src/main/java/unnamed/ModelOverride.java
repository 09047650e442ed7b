package unnamed;

/**
 * The options fetched for one model, attached to the instances that use that model.
 */
public final class ModelOverride extends OpenAiOptions {
    public ModelOverride(String model) {
        super(model);
    }
}
