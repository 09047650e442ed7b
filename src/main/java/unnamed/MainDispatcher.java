/*
 * Holds one dispatcher engine. MAIN is the shared instance, created once at class load from an
 * engine built with 12 and the main thread's looper.
 */
package unnamed;

import android.os.Looper;

public final class MainDispatcher {
    public static final MainDispatcher MAIN;
    public final HunyuanMtModelEngine dispatcher;

    static {
        MAIN = new MainDispatcher(new HunyuanMtModelEngine(12), Looper.getMainLooper());
    }

    public MainDispatcher(HunyuanMtModelEngine dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
    }
}
