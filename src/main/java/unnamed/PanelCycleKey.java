/*
 * Value key for one panel cycle, identified by display id, a generation counter and an optional
 * forced overlay mode, with equality and hashing over all three.
 */
package unnamed;

public final class PanelCycleKey {
    public final OverlayMode forceMode;
    public final int panelDisplayId;
    public final long generation;

    public PanelCycleKey(int panelDisplayId, long generation, OverlayMode forceMode) {
        this.forceMode = forceMode;
        this.panelDisplayId = panelDisplayId;
        this.generation = generation;
    }

    /**
     * The overlay mode the cycle forces (forceMode as the hold cycle reads it); null means the
     * mode of the settings.
     */
    public final OverlayMode getMode() {
        return this.forceMode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof PanelCycleKey) {
            final PanelCycleKey that = (PanelCycleKey) object;
            // forceMode is compared by reference, so two keys match only when they hold the same
            // mode object or both hold null.
            if ((this.forceMode == that.forceMode)
                    && (this.panelDisplayId == that.panelDisplayId)
                    && this.generation == that.generation) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        OverlayMode mode = this.forceMode;
        // Long.hashCode of generation is added to CommonHelpers.hashInt over panelDisplayId and
        // forceMode's hash times 31 (0 when null), and keys that pass equals share all three
        // inputs.
        return Long.hashCode(this.generation)
                + CommonHelpers.hashInt(this.panelDisplayId, (mode != null ? mode.hashCode() : 0) * 31, 31);
    }

    @Override
    public final String toString() {
        return SessionStateNames.appendLongAndGet(
                new StringBuilder("Cycle(forceMode=")
                        .append(this.forceMode)
                        .append(", panelDisplayId=")
                        .append(this.panelDisplayId)
                        .append(", generation="),
                this.generation,
                ")");
    }
}
