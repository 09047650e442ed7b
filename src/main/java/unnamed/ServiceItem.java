/*
 * Option wrapper around a translation backend that supplies its display name and key requirement.
 * It also gives value semantics: two items are equal exactly when they wrap the same backend
 * constant, and the hash is the backend's hash, so items behave consistently as set members and
 * map keys.
 */
package unnamed;

import com.lorvirix.R;

import java.util.Objects;

public final class ServiceItem implements ServiceOption {
    public final TranslationBackend type;

    public ServiceItem(TranslationBackend type) {
        Objects.requireNonNull(type);
        this.type = type;
    }

    @Override
    public String getDisplayName(HostActivity componentHost) {
        // Each of the four listed backends maps to its own string resource, and the result must
        // not be null. Any other constant goes to ThrowHelper.throwAssertionError.
        switch(type) {
            case GEMINI:
                String displayGemini = (String)componentHost.getString(R.string.gemini_display_name);
                Objects.requireNonNull(displayGemini);
                return displayGemini;
            case OPENAI:
                String displayOpenai = (String)componentHost.getString(R.string.openai_display_name);
                Objects.requireNonNull(displayOpenai);
                return displayOpenai;
            case DEEPL:
                String displayDeepl = (String)componentHost.getString(R.string.deepl_display_name);
                Objects.requireNonNull(displayDeepl);
                return displayDeepl;
            case LINGVA:
                String displayLingva = (String)componentHost.getString(R.string.lingva_display_name);
                Objects.requireNonNull(displayLingva);
                return displayLingva;
            default:
                ThrowHelper.throwAssertionError();
        }
        return null;
    }

    @Override
    public ServiceAccountRequirement getIcon() {
        // Returns the backend's key requirement, not an image.
        return type.keyRequirement;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else {
            if (!(other instanceof ServiceItem))
                return false;
            ServiceItem otherService = (ServiceItem)other;
            if (type != otherService.type)
                return false;
        }
        return true;
    }

    @Override
    public TranslationBackend getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return ((TranslationBackend)type).hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The output has the form Service(type=<backend>).
        builder.append("Service(type=").append(type);
        builder.append(")");
        return builder.toString();
    }

}
