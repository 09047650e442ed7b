/*
 * Static initialization sets STACK_TRACE_MODE to 0 and builds an artificial frame named after
 * ChannelSegments. It also resolves the canonical names of BaseContinuationImpl and of this class.
 * Each name lookup is wrapped so that a thrown Throwable becomes a FailureResult, and
 * Results.exceptionOrNull then selects a fixed fallback name instead.
 */
package unnamed;

public abstract class CoroutineStackTraceRecovery {
    public static final int STACK_TRACE_MODE;
    static {
        STACK_TRACE_MODE = 0;
        Throwable ex = new Exception();
        String simpleName = ChannelSegments.class.getSimpleName();
        // The top frame of a freshly created exception supplies the file name and line number for
        // the artificial frame.
        StackTraceElement element = ex.getStackTrace()[0];
        String methodName = "_COROUTINE." + simpleName;
        String fileName = element.getFileName();
        int lineNumber = element.getLineNumber();
        new StackTraceElement(methodName, "_", fileName, lineNumber);
        Object canonicalName;
        try {
            canonicalName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable e) {
            canonicalName = new FailureResult(e);
        }

        // fall back to the known class name when the lookup failed
        String baseContinuationName;
        if (Results.exceptionOrNull(canonicalName) != null) {
            baseContinuationName = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        } else {
            baseContinuationName = ((String) canonicalName);
        }

        Object recoveryCanonicalName;
        try {
            // Same guard as the first lookup: a failure here falls back to the fixed name rather
            // than aborting class initialization.
            recoveryCanonicalName = CoroutineStackTraceRecovery.class.getCanonicalName();
        } catch (Throwable e) {
            recoveryCanonicalName = new FailureResult(e);
        }
        String recoveryName;
        if (Results.exceptionOrNull(recoveryCanonicalName) != null) {
            recoveryName = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        } else {
            recoveryName = ((String) recoveryCanonicalName);
        }
    }
}
