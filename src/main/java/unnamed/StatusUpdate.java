package unnamed;

import com.lorvirix.model.OcrProvenance;

/**
 * A status line for the results panel, with an optional hint and where the text came from.
 */
public final class StatusUpdate implements OverlayEvent {
    public final String message;
    public final boolean showHint;
    public final OcrProvenance provenance;
    public final String hint;

    public StatusUpdate(String message, boolean showHint, OcrProvenance provenance, String hint) {
        this.message = message;
        this.showHint = showHint;
        this.provenance = provenance;
        this.hint = hint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusUpdate)) {
            return false;
        }
        StatusUpdate other = (StatusUpdate) obj;
        return Intrinsics.areEqual(this.message, other.message) && this.showHint == other.showHint && Intrinsics.areEqual(this.provenance, other.provenance) && Intrinsics.areEqual(this.hint, other.hint);
    }

    @Override
    public final int hashCode() {
        int result = (this.message.hashCode() * 31 + Boolean.hashCode(this.showHint)) * 31;
        result = (result + (this.provenance == null ? 0 : this.provenance.hashCode())) * 31;
        return result + (this.hint == null ? 0 : this.hint.hashCode());
    }

    @Override
    public final String toString() {
        return "StatusUpdate(message=" + this.message + ", showHint=" + this.showHint + ", provenance=" + this.provenance + ", hint=" + this.hint + ")";
    }
}
