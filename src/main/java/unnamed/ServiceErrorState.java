package unnamed;

import java.util.AbstractCollection;
import java.util.LinkedHashSet;

/**
 * What the error tracker remembers of one translation service: when its probes last succeeded and
 * failed, since when it is healthy again, and which error codes were already shown as a pill.
 * Probes up to lastProcessedAt are ignored.
 */
public final class ServiceErrorState {
    public final long lastProcessedAt;
    public long lastSuccessAt = Long.MIN_VALUE;
    public long lastErrorAt = Long.MIN_VALUE;
    public Long healthySince;
    public long dismissedAt = Long.MIN_VALUE;
    public Object activePill;
    public final LinkedHashSet shownErrors = new LinkedHashSet();
    public final AbstractCollection values = shownErrors;

    public ServiceErrorState(long lastProcessedAt) {
        this.lastProcessedAt = lastProcessedAt;
    }

    /** Nothing left to remember: no error newer than the last success and no pill shown. */
    public final boolean isStale() {
        return this.shownErrors.isEmpty() && this.activePill == null && this.lastErrorAt <= this.lastSuccessAt;
    }

    @Override
    public final String toString() {
        return "ServiceErrorState(lastSuccessAt=" + this.lastSuccessAt + ", lastErrorAt=" + this.lastErrorAt
                + ", healthySince=" + this.healthySince + ", shownErrors=" + this.shownErrors + ")";
    }
}
