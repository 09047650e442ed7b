// Stands in for kotlinx.coroutines.Dispatchers () under the name the code uses.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherHolder {
    public static final MainCoroutineDispatcher instance = Dispatchers.getMain();
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
}
