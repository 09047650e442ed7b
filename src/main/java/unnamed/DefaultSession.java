/*
 * A do-nothing recognizer session shared as the INSTANCE singleton. execute returns an empty list
 * straight away without suspending, openTransaction hands back the fixed defaultConfig, and close
 * has nothing to release.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DefaultSession implements ClosableSession {
    public static final DefaultSession INSTANCE = new DefaultSession();
    public static final RecognizerSettings defaultConfig = new RecognizerSettings(AxisConstraint.HORIZONTAL_ONLY, false, false, false, true, true, false);

    @Override
    public final Object execute(RecognitionFrame recognitionFrame, Continuation continuation2) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final RecognizerSettings openTransaction() {
        return defaultConfig;
    }

    @Override
    public final void close() {
    }
}
