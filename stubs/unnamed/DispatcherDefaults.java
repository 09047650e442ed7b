// Stands in for kotlinx.coroutines.Dispatchers () under the name the code uses.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherDefaults {
    public static final CoroutineDispatcher instance = Dispatchers.getDefault();
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
    public static final CoroutineDispatcher standard = Dispatchers.getDefault();
}
