package unnamed;

import kotlin.coroutines.Continuation;

/** The continuation of a frame fetch, resumed with the fetched CaptureRequest3. */
public interface FetchContinuation extends Continuation<Object> {
}
