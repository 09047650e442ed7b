// Stand-in for Kotlin's file helpers (kotlin.io.FilesKt) under the name the code uses; each member hands on to the real one.
package unnamed;

import java.io.File;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean delete(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static ArrayList<String> readLines(File file) {
        return new ArrayList<>(FilesKt.readLines(file, Charsets.UTF_8));
    }
}
