// Stands in for kotlinx-coroutines-android's HandlerContext (its constructor is internal): a dispatcher that posts to
// its handler; with invokeImmediately it runs in place when already on the handler's thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineContextElement extends CoroutineDispatcher {
    public final Handler handler;
    public final boolean invokeImmediately;

    public CoroutineContextElement(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }
}
