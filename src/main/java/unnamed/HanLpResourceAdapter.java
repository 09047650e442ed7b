/*
 * Connects HanLP's file access to a local directory. open resolves a path under root and, if no
 * such file exists, loads the same stripped path as a classpath resource; create always writes
 * under root.
 */
package unnamed;

import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.corpus.io.IIOAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * HanLP IIOAdapter that reads and writes files under a root
 * directory; reads fall back to HanLP's classpath resources.
 */
public final class HanLpResourceAdapter implements IIOAdapter {
    public final File root;

    public HanLpResourceAdapter(File root) {
        this.root = root;
    }

    @Override public InputStream open(String path) throws FileNotFoundException {
        // Both separator styles go through StringUtils.stripSeparator, and the one result serves
        // the file lookup and the resource name.
        String p = StringUtils.stripSeparator(path, "/");
        p = StringUtils.stripSeparator(p, "\\");
        File f = new File(root, p);
        if (f.isFile()) return new FileInputStream(f);

        // The leading slash makes the name absolute, so it is resolved from the classpath root
        // rather than HanLP's package.
        InputStream is = HanLP.class
                .getResourceAsStream("/" + p);
        if (is != null) return is;
        ErrorReporter3.throwIo(SessionStateNames.concatQuad("HanLP resource not found in pack (", f.getAbsolutePath(), ") or classpath: ", path));
        return null;
    }

    @Override public OutputStream create(String path) throws FileNotFoundException {
        String p = StringUtils.stripSeparator(path, "/");
        p = StringUtils.stripSeparator(p, "\\");
        File f = new File(root, p);
        File parent = f.getParentFile();
        // FileOutputStream cannot create missing directories, so parents are made first; an
        // existing file is truncated.
        if (parent != null) parent.mkdirs();
        return new FileOutputStream(f);
    }
}
