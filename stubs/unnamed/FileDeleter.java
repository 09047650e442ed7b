// Stand-in for kotlin.io.FilesKt (deleteRecursively, extension, readBytes, readText, resolve, writeBytes, writeText) under the name the code uses.
package unnamed;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileDeleter {
    public static boolean delete(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static String extensionOf(File file) {
        return FilesKt.getExtension(file);
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    // R8 outlined resolve with its constant: the model file inside a language pack directory.
    public static File resolve(File directory) {
        return FilesKt.resolve(directory, "observation.model");
    }

    public static void writeBytes(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
