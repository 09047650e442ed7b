/*
 * Context element wrapping the latest NavigationEvent, equal to another object only when that is
 * also an InProgressEvent holding an equal event.
 */
package unnamed;

public final class InProgressEvent extends AbstractContextElement {
    public final NavigationEvent latestEvent;

    public InProgressEvent(NavigationEvent latestEvent) {
        // getClass() rejects a null event with NullPointerException.
        latestEvent.getClass();
        this.latestEvent = latestEvent;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                Class otherClass = other.getClass();
                if (InProgressEvent.class == otherClass) {
                    InProgressEvent that = (InProgressEvent) other;
                    if (ObjectChecks.areEqual(latestEvent, that.latestEvent)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Offsetting by 31 keeps equal events at equal hashes; an event hash of 100 gives 69.
        return latestEvent.hashCode() - 31;
    }

    @Override
    public String toString() {
        // direction is fixed text here, not a field.
        return "InProgress(latestEvent=" + latestEvent + ", direction=-1)";
    }
}
