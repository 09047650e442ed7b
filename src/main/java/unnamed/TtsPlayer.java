package unnamed;

import android.content.Context;

/**
 * Read-aloud player of one overlay; the cards and the presenter share it, and TTS feedback shows
 * its messages through its context.
 */
public final class TtsPlayer implements ContextProvider3 {
    public final Context context;

    public TtsPlayer(Context context) {
        context.getClass();
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }
}
