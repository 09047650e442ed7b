// Stands in for kotlin.io's FileTreeWalk.DirectoryState (private in kotlin-stdlib): the walk state of one directory.
package unnamed;

import java.io.File;

public abstract class WalkNode extends FileSource {
    public WalkNode(File rootDir) {
        super(rootDir);
    }
}
