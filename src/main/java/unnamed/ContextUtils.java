package unnamed;

public abstract class ContextUtils {
    public static z90 plus(ContextElement contextElement, z90 coroutineContext) {
        // If coroutineContext is jp0.a the element alone is returned; otherwise it is merged into
        // the context through r.
        return coroutineContext == jp0.a ? contextElement : (z90) coroutineContext.r(contextElement, new MultiCaseFunction(6));
    }
}
