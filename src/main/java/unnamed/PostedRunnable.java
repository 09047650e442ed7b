package unnamed;

import android.widget.FrameLayout;

// Runnables posted to a view, selected by kind: 29 here, the others are TaskRunnable2's (22: the
// import viewer's zoom transform to the session's overlay view).
public final class PostedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public PostedRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 22:
                new TaskRunnable2(this.kind, this.target, this.arg).run();
                return;
            case 29:
            default:
                // The popup's frame changed width: lay the content out again for the new width.
                OverlayPopup popup = (OverlayPopup) this.target;
                FrameLayout frame = (FrameLayout) this.arg;
                int width = (frame.getWidth() - frame.getPaddingRight()) - frame.getPaddingLeft();
                boolean wide = popup.isWideLayout(width);
                popup.wideLayout = wide;
                popup.layoutContent(frame, wide, width, false);
                return;
        }
    }
}
