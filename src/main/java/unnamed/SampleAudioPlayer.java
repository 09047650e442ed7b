package unnamed;

import android.media.MediaPlayer;

/**
 * Plays voice samples on the voice screen; stop() ends and releases the sample that plays, if any.
 */
public final class SampleAudioPlayer {
    public static final AudioScope shared = new AudioScope();
    public static MediaPlayer player;

    public static synchronized void stop() {
        MediaPlayer current = player;
        player = null;
        if (current != null) {
            current.release();
        }
    }
}
