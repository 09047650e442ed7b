package unnamed;

/**
 * The note source used when no card type is selected: the default model from AnkiDroid.
 */
public final class DefaultNoteSource implements ModelHolder {
    public final ModelInfo model;

    public DefaultNoteSource(ModelInfo model) {
        this.model = model;
    }

    @Override
    public final ModelInfo getModel() {
        return this.model;
    }
}
