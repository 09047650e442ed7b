package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value class. equals and hashCode use all four fields. hashCode requires surface and candidates
 * to be non-null, while context and standalone may be null.
 */
public final class HeteronymOccurrence {
    public final String surface;
    public final List candidates;
    public final List context;
    public final List standalone;

    public HeteronymOccurrence(String surface, List candidates, ArrayList context, List standalone) {
        this.surface = surface;
        this.candidates = candidates;
        this.context = context;
        this.standalone = standalone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HeteronymOccurrence)) return false;
        HeteronymOccurrence that = (HeteronymOccurrence) other;
        return ObjectChecks.areEqual(this.surface, that.surface)
            && this.candidates.equals(that.candidates)
            && ObjectChecks.areEqual(this.context, that.context)
            && ObjectChecks.areEqual(this.standalone, that.standalone);
    }

    @Override
    public final int hashCode() {
        int result = SessionStateNames.combineListHash(surface.hashCode() * 31, 31, candidates);
        // A null list contributes 0 to the hash. The running result is multiplied by 31 before the
        // next field is added.
        result = (result + (context == null ? 0 : context.hashCode())) * 31;
        return result + (standalone == null ? 0 : standalone.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HeteronymOccurrence(surface=");
        sb.append((Object) surface);
        sb.append(", candidates=");
        sb.append(candidates);
        sb.append(", context=");
        sb.append(context);
        sb.append(", standalone=");
        sb.append(standalone);
        sb.append(")");
        return sb.toString();
    }

}
