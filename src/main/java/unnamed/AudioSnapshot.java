package unnamed;

import java.io.File;

/**
 * A WAV copy of the buffered game audio: offsetMs is where the requested anchor time falls in it
 * (null when none was asked for or it could not be placed); missed is true when an anchor was
 * asked for but lay before the buffered audio.
 */
public final class AudioSnapshot {
    public final File file;
    public final Long offsetMs;
    public final boolean missed;

    public AudioSnapshot(File file, Long offsetMs, boolean missed) {
        this.file = file;
        this.offsetMs = offsetMs;
        this.missed = missed;
    }
}
