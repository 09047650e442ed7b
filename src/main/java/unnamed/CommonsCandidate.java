package unnamed;

import java.util.Map;

/**
 * A file found on Wikimedia Commons: its title, media type, file url, description page and
 * extended metadata (author, licence).
 */
public final class CommonsCandidate {
    public final String title;
    public final String mediaType;
    public final String url;
    public final String descriptionUrl;
    public final Map extMetadata;

    public CommonsCandidate(String title, String mediaType, String url, String descriptionUrl, Map extMetadata) {
        this.title = title;
        this.mediaType = mediaType;
        this.url = url;
        this.descriptionUrl = descriptionUrl;
        this.extMetadata = extMetadata;
    }
}
