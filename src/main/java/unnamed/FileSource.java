package unnamed;

import java.io.File;

public abstract class FileSource {

    public final java.io.File file;

    public FileSource(java.io.File file) {
        // Fails fast with NullPointerException on a null file, before the field is assigned.
        file.getClass();
        this.file = file;
    }

    /** The file that this source provides. */
    public abstract File getFile();
}
