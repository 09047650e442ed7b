package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatchers the app's coroutines switch to: io for network and files, background for other work. */
public final class AppDispatchers {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher background = Dispatchers.getDefault();
}
