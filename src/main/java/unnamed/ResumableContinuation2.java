/*
 * When resumed, stores the incoming result and calls importLocalAudio again with this same object,
 * which carries the label and the saved fields of the suspended call.
 */
package unnamed;

import android.content.Context;

// Continuation state for LocalAudioImporter.importLocalAudio.
public final class ResumableContinuation2 extends a90 {
    public Context context;
    public String key;
    public Object data;
    public final LocalAudioImporter importer;
    public long startTime;
    public Object result;
    public int label;

    public ResumableContinuation2(LocalAudioImporter localAudioImporter, a90 continuation) {
        super(continuation);
        this.importer = localAudioImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume while leaving the lower bits of label
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.importer.importLocalAudio(null, this);
    }
}
