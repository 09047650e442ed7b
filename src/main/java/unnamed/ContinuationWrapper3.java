/*
 * Resumes TtsAudioSource.run after a suspension. invokeSuspend stores the resumed value in result,
 * sets the sign bit of label, and calls run again with null arguments and this object as the
 * continuation.
 */
package unnamed;

import android.content.Context;

public final class ContinuationWrapper3 extends CoroutineStep {
    public Context context;
    public Object result;
    public int label;
    public final TtsAudioSource source;

    public ContinuationWrapper3(TtsAudioSource audioSource, CoroutineStep completion) {
        super(completion);
        this.source = audioSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.run(null, null, this);
    }
}
