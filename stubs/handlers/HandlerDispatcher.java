// Stand-in for kotlinx.coroutines.android.HandlerContext (its handler, private in the library) under the package and name the code imports.
package handlers;

import android.os.Handler;

public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
