// Stands in for kotlinx.coroutines.Dispatchers () under the name the code uses.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherPool {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
