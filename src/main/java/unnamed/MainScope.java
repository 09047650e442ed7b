package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The app-wide scope on the main thread for short UI-bound work (an audio preview). The scope is
 * made with the class; prepare only makes sure the class is loaded.
 */
public final class MainScope {
    public static final CoroutineScope SCOPE = CoroutineScopeKt.MainScope();

    public static void prepare() {
    }
}
