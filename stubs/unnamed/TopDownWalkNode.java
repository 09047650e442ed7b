// Stands in for kotlin.io's FileTreeWalk.TopDownDirectoryState (private in kotlin-stdlib): the directory itself
// first, then its entries; an unreadable directory yields only itself.
package unnamed;

import java.io.File;

public final class TopDownWalkNode extends WalkNode {
    private boolean rootVisited;
    private File[] fileList;
    private int fileIndex;

    public TopDownWalkNode(File rootDir) {
        super(rootDir);
    }

    @Override
    public File getFile() {
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.file;
        }
        if (this.fileList == null) {
            this.fileList = this.file.listFiles();
            if (this.fileList == null || this.fileList.length == 0) {
                return null;
            }
        }
        if (this.fileIndex < this.fileList.length) {
            return this.fileList[this.fileIndex++];
        }
        return null;
    }
}
