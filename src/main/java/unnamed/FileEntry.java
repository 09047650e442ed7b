/*
 * Immutable pairing of a file with a display label.
 */
package unnamed;

import java.io.File;

public final class FileEntry {
    public FileEntry(File file, CompletableSignal promise, String label) {
        this.file = file;
        this.label = label;
    }

    public final File file;
    public final String label;
}
