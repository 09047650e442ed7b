// Stands in for kotlinx.coroutines.Dispatchers (Main, IO) under the name the code uses.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ScopeConfig {
    public static final ScopeConfig INSTANCE = new ScopeConfig();
    public static final ScopeConfig instance = INSTANCE;
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();
    public static final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
    public static final MainCoroutineDispatcher context = Dispatchers.getMain();
    public static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
}
