/*
 * Routes text-to-speech progress events to pending entries kept in
 * SpeechEngineHelper.pendingCallbacks, keyed by utterance id. Start events only notify; done,
 * error and stop events remove the entry and complete its owner.
 */
package unnamed;

import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

public final class TtsProgressListener extends UtteranceProgressListener {
    /**
     * Removes the entry under the map's lock so only the first terminal event for an id completes
     * the owner; later events find nothing. The owner is completed outside the lock.
     */
    public static void finishUtterance(String id, boolean success) {
        HashMap map = SpeechEngineHelper.pendingCallbacks;
        PendingUtterance info;
        synchronized (map) {
            info = (PendingUtterance) map.remove(id);
        }
        if (info != null) {
            info.owner.complete(success);
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onStart(String id) {
        Map map = SpeechEngineHelper.pendingCallbacks;
        PendingUtterance info;
        synchronized (map) {
            // The entry is read, not removed, so the terminal event that follows can still find
            // it.
            info = (PendingUtterance) map.get(id);
        }
        if (info != null) {
            Callback callback = info.callback;
            if (callback != null) {
                // Runs outside the lock, and only when a callback was attached.
                callback.invoke();
            }
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onDone(String id) {
        // Only onDone reports success; both error variants and onStop report false.
        finishUtterance(id, true);
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String id) {
        finishUtterance(id, false);
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String id, int error) {
        finishUtterance(id, false);
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onStop(String utteranceId, boolean interrupted) {
        finishUtterance(utteranceId, false);
    }
}
