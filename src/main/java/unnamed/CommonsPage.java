package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

/**
 * One page of a Wikimedia Commons query answer: its title, whether it is missing, and the image
 * metadata (ImageInfo) of the file. Any field absent at construction falls back to "", false or
 * the empty list.
 */
public final class CommonsPage {
    /** Only the third field, imageInfo, gets a lazily built serializer (a list of ImageInfo). */
    public static final Lazy[] childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueProvider5(8))};

    public final String title;

    public final boolean missing;

    public final List imageInfo;

    // Each bit of seen marks a field that was present; missing fields get their defaults.
    public CommonsPage(int seen, String title, boolean missing, List imageInfo) {
        this.title = (seen & 1) == 0 ? "" : title;
        this.missing = (seen & 2) == 0 ? false : missing;
        this.imageInfo = (seen & 4) == 0 ? EmptyList.INSTANCE : imageInfo;
    }
}
