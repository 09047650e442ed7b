package unnamed;

import java.io.File;

/** Asks the sentence card's loader for the waveform of an audio file; key names its load state. */
public final class LoadRequest {
    public final String key;
    public final File file;

    public LoadRequest(String key, File file) {
        this.key = key;
        this.file = file;
    }
}
