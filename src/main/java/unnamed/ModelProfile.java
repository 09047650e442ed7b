package unnamed;

/** The reasoning a model is asked for: its effort level (low, medium or high). */
public final class ModelProfile {
    public final String effort;

    public ModelProfile(String effort) {
        this.effort = effort;
    }
}
