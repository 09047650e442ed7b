package unnamed;

import java.io.File;

/** A prepared audio clip on disk. */
public final class AudioHandle {
    public final File file;

    public AudioHandle(File file) {
        this.file = file;
    }
}
