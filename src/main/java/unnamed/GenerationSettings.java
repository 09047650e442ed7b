package unnamed;

/**
 * Generation options of one service instance, stored with it as "thinking" and "reasoning".
 */
public final class GenerationSettings {
    public final String reasoning;
    public final boolean thinking;

    public GenerationSettings(boolean thinking, String reasoning) {
        this.thinking = thinking;
        this.reasoning = reasoning;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenerationSettings)) {
            return false;
        }
        GenerationSettings settings = (GenerationSettings) other;
        return this.thinking == settings.thinking && Intrinsics.areEqual(this.reasoning, settings.reasoning);
    }

    @Override
    public final int hashCode() {
        return (Boolean.hashCode(this.thinking) * 31) + (this.reasoning == null ? 0 : this.reasoning.hashCode());
    }
}
