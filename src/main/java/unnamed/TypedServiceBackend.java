package unnamed;

import com.lorvirix.R;

/**
 * A backend offered by its type alone. Equality and hash depend on the type.
 */
public final class TypedServiceBackend implements ServiceBackend {
    public final TranslationBackend type;

    public TypedServiceBackend(TranslationBackend type) {
        this.type = type;
    }

    @Override
    public String displayName(HostActivity context) {
        switch (this.type) {
            case GEMINI:
                return context.getString(R.string.gemini_display_name);
            case OPENAI:
                return context.getString(R.string.openai_display_name);
            case DEEPL:
                return context.getString(R.string.deepl_display_name);
            default:
                return context.getString(R.string.lingva_display_name);
        }
    }

    @Override
    public ServiceAccountRequirement getConfig() {
        return this.type.config;
    }

    @Override
    public TranslationBackend getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypedServiceBackend)) {
            return false;
        }
        return this.type == ((TypedServiceBackend) o).type;
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public String toString() {
        return "Typed(type=" + this.type + ")";
    }
}
