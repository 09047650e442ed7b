/*
 * Holds at most one pending offset: a records the component's offset h and returns false while one
 * is already pending, and b hands it to t and clears the state.
 */
package unnamed;

public final class PendingSeekHandler extends h0 {
    /**
     * -1 means no offset is pending.
     */
    public long pendingTime = -1L;
    public vt pendingBuffer;

    @Override
    public final boolean a(g0 component) {
        c53 baseComponent = (c53) component;
        if (this.pendingTime >= 0L) {
            return false;
        }
        long offset = baseComponent.h;
        if (offset < baseComponent.i) {
            baseComponent.i = offset;
        }
        this.pendingTime = offset;
        return true;
    }

    @Override
    public final y80[] b(g0 source) {
        c53 baseComponent = (c53) source;
        long reachHighOffset = this.pendingTime;
        this.pendingTime = -1L;
        this.pendingBuffer = null;
        return baseComponent.t(reachHighOffset);
    }
}
