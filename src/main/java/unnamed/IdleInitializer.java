/*
 * Idle handler that, while SharedHolder.refCount is positive, creates a new shared WebViewHolder
 * from the stored context when there is none or the current one is destroyed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.MessageQueue;

public final class IdleInitializer implements MessageQueue.IdleHandler {
    public final Context context;

    public IdleInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final boolean queueIdle() {
        if (SharedHolder.refCount > 0) {
            Context ctx = this.context;
            ctx.getClass();
            WebViewHolder holder = SharedHolder.instance;
            if (holder == null || holder.destroyed) {
                Handler handler = WebViewHolder.MAIN_HANDLER;
                SharedHolder.instance = WebViewHolder.create(ctx);
            }
        }
        // Returning false removes this handler from the message queue, so it runs only once.
        return false;
    }
}
