/*
 * Resumable state for the owner's suspending initEngine: it keeps the text-to-speech engine, a
 * session signal, the resumed result and a step label, then calls initEngine again with a null
 * first argument.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

public final class TtsContinuation extends ResumableContinuation {
   public CompletableSignal session;
   public TextToSpeech tts;
   public Object result;
   public int label;
   public final SpeechEngineHelper owner;

   public TtsContinuation(SpeechEngineHelper owner, ResumableContinuation completion) {
      super(completion);
      this.owner = owner;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.initEngine(null, this);
   }
}
