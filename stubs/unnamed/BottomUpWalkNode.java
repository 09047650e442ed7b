// Stands in for kotlin.io's FileTreeWalk.BottomUpDirectoryState (private in kotlin-stdlib): the directory's entries
// first, then the directory itself.
package unnamed;

import java.io.File;

public final class BottomUpWalkNode extends WalkNode {
    private boolean rootVisited;
    private File[] fileList;
    private int fileIndex;
    private boolean failed;

    public BottomUpWalkNode(File rootDir) {
        super(rootDir);
    }

    @Override
    public File getFile() {
        if (!this.failed && this.fileList == null) {
            this.fileList = this.file.listFiles();
            if (this.fileList == null) {
                this.failed = true;
            }
        }
        if (this.fileList != null && this.fileIndex < this.fileList.length) {
            return this.fileList[this.fileIndex++];
        }
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.file;
        }
        return null;
    }
}
