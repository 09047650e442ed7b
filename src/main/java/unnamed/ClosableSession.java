/*
 * A closeable session that runs recognition frames as suspending calls and opens transactions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.io.Closeable;

public interface ClosableSession extends Closeable {
    Object execute(RecognitionFrame recognitionFrame, Continuation continuation);

    RecognizerSettings openTransaction();
}
