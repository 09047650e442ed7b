package unnamed;

import android.speech.tts.TextToSpeech;

/** The start listener of a TextToSpeech engine: answers the signal with whether the engine started. */
public final class SpeakAutoDirectionJob implements TextToSpeech.OnInitListener {
    public final CompletableSignal signal;

    public SpeakAutoDirectionJob(CompletableSignal signal) {
        this.signal = signal;
    }

    @Override
    public final void onInit(int status) {
        this.signal.complete(status == TextToSpeech.SUCCESS);
    }
}
