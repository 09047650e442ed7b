package unnamed;

import android.graphics.Bitmap;

/**
 * One picture handed to an OCR session: the bitmap, the language tag it is read in, the size
 * hint the caller passes, and the region to read (null for the whole picture).
 */
public final class RecognitionFrame {
    public final Bitmap bitmap;
    public final String language;
    public final int size;
    public final RegionOfInterest region;

    public RecognitionFrame(Bitmap bitmap, String language, int size, RegionOfInterest region) {
        this.bitmap = bitmap;
        this.language = language;
        this.size = size;
        this.region = region;
    }
}
