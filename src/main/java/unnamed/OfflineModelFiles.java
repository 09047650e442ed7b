package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.io.FilesKt;

/**
 * The Bergamot model files of a language pair ({@link BergamotModelStore}): the language pack
 * "bergamot-" + source + target that still has to be fetched, and its removal.
 */
public final class OfflineModelFiles {
    public final Context context;
    public final BergamotModelStore store;

    public OfflineModelFiles(Context context) {
        this.context = context;
        this.store = new BergamotModelStore(context);
    }

    /** The packs to download for the pair; null when its models are on the device already. */
    public final List missingFiles(String source, String target) {
        if (this.store.hasModels(source, target)) {
            return null;
        }
        return Collections.singletonList("bergamot-" + source + target);
    }

    public final boolean delete(String source, String target) {
        File dir = this.store.modelDir(source, target);
        return FilesKt.deleteRecursively(dir);
    }
}
