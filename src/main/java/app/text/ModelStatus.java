/*
 * Immutable pair of a model descriptor and its enabled flag, copied from a builder at
 * construction.
 */
package app.text;

public final class ModelStatus {
    public final ModelDescriptor model;
    public final Boolean enabled;

    public ModelStatus(ModelStatusBuilder modelStatusBuilder) {
        this.model = modelStatusBuilder.model;
        this.enabled = modelStatusBuilder.enabled;
    }
}
