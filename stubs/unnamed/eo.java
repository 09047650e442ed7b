// Stands in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer (R8 name eo), wrapping
// the real one: a = set, b = setException.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class eo {
    public final CallbackToFutureAdapter.Completer completer;

    public eo(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    public final boolean a(Object value) {
        return this.completer.set(value);
    }

    public final boolean b(Throwable t) {
        return this.completer.setException(t);
    }
}
