// Stands in for kotlinx.coroutines.CancelHandler (R8 name tt, a = invoke): a tt is a real CancelHandler.
package unnamed;

import kotlinx.coroutines.CancelHandler;

public interface tt extends CancelHandler {
    void a(Throwable th);

    @Override
    default void invoke(Throwable th) {
        a(th);
    }
}
