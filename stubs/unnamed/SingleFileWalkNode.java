// Stands in for kotlin.io's FileTreeWalk.SingleFileState (private in kotlin-stdlib): a walk started on a plain file
// yields that file once.
package unnamed;

import java.io.File;

public final class SingleFileWalkNode extends FileSource {
    private boolean visited;

    public SingleFileWalkNode(File file) {
        super(file);
    }

    @Override
    public File getFile() {
        if (this.visited) {
            return null;
        }
        this.visited = true;
        return this.file;
    }
}
