package app.lookup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import unnamed.Callback;

/**
 * Runnable with a tag. Tag 0 fires onDismiss; any other tag fires
 * onTimeout when the panel is not paused and elapsed is below timeoutMs.
 */
public final class DelayedCallbackRunnable implements Runnable {
    public final int tag;
    public final OverlayPanel owner;

    public DelayedCallbackRunnable(OverlayPanel owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override public final void run() {
        switch (this.tag) {
            case 0: {
                cf.j("this$0", owner);
                Callback onDismiss = owner.onDismiss;
                // A null onDismiss makes tag 0 a no-op.
                if (onDismiss != null) { onDismiss.invoke(); }
                return;
            }
            default: {
                OverlayPanel panel = this.owner;
                cf.j("this$0", panel);
                // The timeout fires only while the panel is not paused and elapsed is below
                // timeoutMs. timedOut is set before the callback, so the callback already sees it.
                if (!panel.paused && panel.elapsed < panel.timeoutMs) {
                    panel.timedOut = true;
                    Callback cb = panel.onTimeout;
                    if (cb != null) cb.invoke();
                }
                return;
            }
        }
    }
}
