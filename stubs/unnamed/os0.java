// Stands in for kotlin.io.FilesKt (R8 name os0): b = deleteRecursively.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class os0 {
    public static boolean b(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
