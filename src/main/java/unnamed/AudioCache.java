package unnamed;

import android.content.Context;

public final class AudioCache extends StorageUploader {

    public AudioCache(Context context) {
        super(context);
    }
}
