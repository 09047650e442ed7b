package unnamed;

import android.graphics.Bitmap;

/**
 * A freeze that the camera session takes with its next frame: it is handed the frozen picture and
 * whether that picture is to be translated.
 */
public interface FreezeRequest {
    void onFrozen(Bitmap frame, boolean translate);
}
