// Stand-in for the shrunk kotlin.io file helper (FilesKt.copyTo) under the name the code uses; called member only.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class StringResult {
    public static File copyFile(File source, File target) {
        return FilesKt.copyTo(source, target, true, 8192);
    }
}
