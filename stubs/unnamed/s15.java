// Stands in for androidx.concurrent.futures.CallbackToFutureAdapter.getFuture (R8 name s15.a): the
// resolver (fo) gets the real completer wrapped as an eo.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class s15 {
    public static ho a(final fo resolver) {
        return new ho(CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver() {
            @Override
            public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
                return resolver.d(new eo(completer));
            }
        }));
    }
}
