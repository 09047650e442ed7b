/*
 * Wraps an image proxy and picks its close policy in the constructor. The holder form keeps only a
 * weak reference to the holder, adds a DispatchListener to itself, and closes straight through on
 * each call.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedSession extends ForwardingImageProxy {

    public final int kind;

    public final Object guard;

    public GuardedSession(ImageProxy session, LatestResourceHolder holder) {
        super(session);
        this.kind = 0;
        this.guard = new WeakReference(holder);
        addListener(new DispatchListener(0, this));
    }

    @Override
    public void close() {
        switch (this.kind) {
            case 1:
                // getAndSet returns the earlier flag, so only the first close, even among
                // concurrent callers, reaches super.close.
                if (!((AtomicBoolean) this.guard).getAndSet(true)) {
                    super.close();
                    return;
                }
                return;
            default:
                super.close();
                return;
        }
    }

    public GuardedSession(ImageProxy session) {
        super(session);
        this.kind = 1;
        this.guard = new AtomicBoolean(false);
    }
}
