/*
 * Saves the locals of a suspended TtsAudioSource.synthesize call between resumptions.
 */
package unnamed;

import android.content.Context;

public final class ContinuationState3 extends SuspendContinuation {
   public int label;
   public final TtsAudioSource source;
   public ModelRequest request;
   public AudioCandidate candidate;
   public boolean flag;
   public Object result;
   public AudioSupplier supplier;
   public Context context;
   public TtsAudioSource currentSource;

   public ContinuationState3(TtsAudioSource source, SuspendContinuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      this.result = o;
      // Setting the sign bit of label marks this as a resumption, so synthesize continues from its
      // saved state instead of starting over with the null arguments.
      this.label |= Integer.MIN_VALUE;
      return source.synthesize(null, null, null, false, null, this);
   }
}
