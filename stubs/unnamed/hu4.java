// Stand-in for kotlinx.coroutines.internal.ThreadContextKt (R8 name hu4): a = NO_THREAD_ELEMENTS,
// c and threadElementsOrNew = updateThreadContext, a(context, old) and checkThreadElements = restoreThreadContext.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class hu4 {
    public static final Symbol a = ThreadContextKt.NO_THREAD_ELEMENTS;

    public static Object c(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static Object threadElementsOrNew(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void a(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }

    public static void checkThreadElements(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
