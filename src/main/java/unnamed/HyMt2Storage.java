package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The folder of the HY-MT2 on-device model under the app's models folder.
 */
public final class HyMt2Storage extends LocalPack implements ModelStorage {
    public static final HyMt2Storage INSTANCE = new HyMt2Storage();

    public HyMt2Storage() {
        super("hymt2_mnn");
    }

    @Override
    public final File getRootDir(Context context) {
        return dir(context);
    }
}
