package unnamed;

import com.lorvirix.model.OcrProvenance;

import java.util.List;

/**
 * One recognized import image, handed to ImportImageJob: the recognized result, the line crops and the
 * image size, the groups with their translations and provenance, and the result's text.
 */
public final class ImportPayload {
    public final OcrResult sourceText;
    public final List bitmaps;
    public final int imageWidth;
    public final int imageHeight;
    public final List ordinalStartMap;
    public final OcrProvenance bounds;
    public final String labelEnd;
    public final List labelStart;

    public ImportPayload(OcrResult sourceText, List bitmaps, int imageWidth, int imageHeight, List ordinalStartMap, OcrProvenance bounds, String labelEnd, List labelStart) {
        this.sourceText = sourceText;
        this.bitmaps = bitmaps;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.ordinalStartMap = ordinalStartMap;
        this.bounds = bounds;
        this.labelEnd = labelEnd;
        this.labelStart = labelStart;
    }
}
