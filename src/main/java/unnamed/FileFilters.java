package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * File predicates by kind: 7 keeps regular files only, so a walked folder counts the bytes of its
 * files and not of its directories.
 */
public final class FileFilters implements Function1 {
    public final int kind;

    public FileFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 7:
                return Boolean.valueOf(((File) obj).isFile());
            default:
                throw new IllegalStateException("FileFilters kind " + this.kind);
        }
    }
}
