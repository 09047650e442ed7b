/*
 * Keeps the state of a suspended LocalAudioSource.loadAudio call across suspension points. On
 * resumption it stores the result and calls loadAudio again, passing itself as the continuation.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocalAudioContinuation extends ContinuationImpl {
    public Context context;
    public AudioCandidate promptEditor;
    public final LocalAudioSource owner;
    public StorageUploader pending;
    public Object result;
    public int label;

    public LocalAudioContinuation(LocalAudioSource localAudioSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = localAudioSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, so loadAudio can tell this
        // continuation apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAudio(null, null, null, this);
    }
}
