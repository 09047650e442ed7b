// Stand-in for androidx.activity.OnBackPressedDispatcher (final there) as the copied ComponentActivity code builds it:
// a real dispatcher whose fallback, run when no callback handles back, is the given function.
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.jvm.functions.Function0;

public final class BackDispatcher {
    public final OnBackPressedDispatcher dispatcher;

    public BackDispatcher(Function0 fallback) {
        this.dispatcher = new OnBackPressedDispatcher(() -> fallback.invoke());
    }

    public final void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        this.dispatcher.setOnBackInvokedDispatcher(invoker);
    }
}
