/*
 * Immutable image record holding a URL, media type, description URL and metadata map. It is built
 * from a bit mask that says which fields were supplied, and missing fields take empty defaults.
 * Equality and hashing cover all four fields.
 */
package unnamed;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class ImageInfo {
    public static final SerializerProvider5 Companion = new SerializerProvider5();

    /**
     * One slot per field; only the fourth, extMetadata, has a serializer. It is created lazily
     * from ValueProvider5(7) in PUBLICATION mode, where racing threads may each build one but the
     * first value stored wins.
     */
    public static final Lazy[] childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueProvider5(7))};

    public final String url;

    public final String mediaType;

    public final String descriptionUrl;

    public final Map extMetadata;

    // Each bit of seen marks a field that was present; missing fields get their defaults.
    public ImageInfo(int seen, String str, String str2, String str3, Map map) {
        // Example: seen = 5 (bits 1 and 4) keeps str and str3, while mediaType becomes "" and
        // extMetadata the empty map, whatever str2 and map hold.
        if ((seen & 1) == 0) {
            this.url = "";
        } else {
            this.url = str;
        }
        if ((seen & 2) == 0) {
            this.mediaType = "";
        } else {
            this.mediaType = str2;
        }
        if ((seen & 4) == 0) {
            this.descriptionUrl = "";
        } else {
            this.descriptionUrl = str3;
        }
        if ((seen & 8) == 0) {
            this.extMetadata = EmptyMap.INSTANCE;
        } else {
            this.extMetadata = map;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageInfo)) {
            return false;
        }
        ImageInfo imageInfo = (ImageInfo) obj;
        if (!Intrinsics.areEqual(this.url, imageInfo.url) || !Intrinsics.areEqual(this.mediaType, imageInfo.mediaType) || !Intrinsics.areEqual(this.descriptionUrl, imageInfo.descriptionUrl) || !Intrinsics.areEqual(this.extMetadata, imageInfo.extMetadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination in field order, so it stays consistent with
        // equals.
        return (((((this.url.hashCode() * 31) + this.mediaType.hashCode()) * 31) + this.descriptionUrl.hashCode()) * 31) + this.extMetadata.hashCode();
    }

    @Override
    public final String toString() {
        return "ImageInfo(url=" + this.url + ", mediatype=" + this.mediaType + ", descriptionurl=" + this.descriptionUrl + ", extmetadata=" + this.extMetadata + ")";
    }
}
