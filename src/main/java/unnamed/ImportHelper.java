package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Files picked for an import, copied into the app's cache ("imports") so that they outlive the
 * picker's grant.
 */
public abstract class ImportHelper {
    /** The cache file that lists the paths of the last import; fails when there is none. */
    public static File resolveCachedFile(Context context) throws FileNotFoundException {
        File file = new File(new File(context.getCacheDir(), "imports"), "paths");
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        return file;
    }

    /** Copies each picked file into the cache; returns the copies' uris, in order. */
    public static List importAll(Context context, List uris) throws java.io.IOException {
        File dir = new File(context.getCacheDir(), "imports");
        dir.mkdirs();
        ArrayList copies = new ArrayList();
        for (Object item : uris) {
            Uri uri = (Uri) item;
            InputStream input = context.getContentResolver().openInputStream(uri);
            if (input == null) {
                throw new FileNotFoundException(uri.toString());
            }
            File copy;
            try {
                copy = File.createTempFile("import-", null, dir);
                FileOutputStream output = new FileOutputStream(copy);
                try {
                    byte[] buffer = new byte[65536];
                    int read;
                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }
                } finally {
                    output.close();
                }
            } finally {
                input.close();
            }
            copies.add(Uri.fromFile(copy));
        }
        return copies;
    }
}
