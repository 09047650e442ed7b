package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ContextUtils {
    public static CoroutineContext plus(CoroutineContext contextElement, CoroutineContext coroutineContext) {
        // If coroutineContext is empty the element alone is returned; otherwise it is merged into
        // the context.
        return CoroutineContext.DefaultImpls.plus(contextElement, coroutineContext);
    }
}
