// Stands in for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver (R8 name fo):
// d = attachCompleter.
package unnamed;

public interface fo {
    Object d(eo completer);
}
