package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every method is static, so INSTANCE only gives callers a shared reference.
 */
public final class TextBitmapCropper {
    public static final TextBitmapCropper INSTANCE = new TextBitmapCropper();

    /**
     * Finds the content bounds inside a near-black border, ignoring pixels covered by the
     * visible curved edges of icon discs whose footprint matches the bitmap's size.
     * Returns null when the bitmap is blank or no useful crop exists.
     */
    public static Rect cropToTextRegion(Bitmap bitmap, List<IconDiscFootprint> discFootprints) {
        // Helpers read the bitmap through this holder, so every row and column scan sees the same
        // object.
        ValueHolder bitmapHolder = new ValueHolder(bitmap);
        int originalBitmapWidth = bitmap.getWidth();
        int originalBitmapHeight = bitmap.getHeight();
        // A zero-size bitmap has nothing to scan and would make zero-length row and column
        // buffers.
        if (originalBitmapWidth <= 0 || originalBitmapHeight <= 0) return null;

        // Only footprints measured on a bitmap of this size whose curved edge is visible count.
        ArrayList<ArcFootprint> strayDiscArcs = matchingArcs(
                bitmap, discFootprints, originalBitmapWidth, originalBitmapHeight);

        // Find content bounds by scanning for non-background pixels outside the disc arcs.
        // Threshold: pixel is "content" if any RGB channel > 16 (above near-black).
        int minimumDataRows = 0;   // top
        int maximumDataRows = 0;   // bottom
        int minimumDataColumns = 0;// left
        int maximumDataColumns = 0;// right
        // Allocated once and reused for every scan: the row buffer needs width entries, the column
        // buffer needs height entries.
        int[] rowPixels = new int[originalBitmapWidth];
        int[] columnPixels = new int[originalBitmapHeight];

        // Top: first row with content
        for (int row = 0; row < originalBitmapHeight; row++) {
            if (!isRowBlank(bitmapHolder, rowPixels, originalBitmapWidth, strayDiscArcs, row)) {
                minimumDataRows = row;
                break;
            }
            // Getting past the last row means the whole bitmap is blank. Any later scan is then
            // sure to find content, because the same pixel shows up in some row and some column.
            if (row == originalBitmapHeight - 1) return null; // fully blank
        }

        // Bottom: last row with content
        for (int row = originalBitmapHeight - 1; row >= 0; row--) {
            if (!isRowBlank(bitmapHolder, rowPixels, originalBitmapWidth, strayDiscArcs, row)) {
                // Exclusive bound: with content on rows 10..89 this becomes 90.
                maximumDataRows = row + 1;
                break;
            }
        }

        // Left: first column with content
        for (int column = 0; column < originalBitmapWidth; column++) {
            if (!isColumnBlank(bitmapHolder, columnPixels, originalBitmapHeight, strayDiscArcs, column)) {
                minimumDataColumns = column;
                break;
            }
        }

        // Right: last column with content
        for (int column = originalBitmapWidth - 1; column >= 0; column--) {
            if (!isColumnBlank(bitmapHolder, columnPixels, originalBitmapHeight, strayDiscArcs, column)) {
                maximumDataColumns = column + 1;
                break;
            }
        }

        // Crop symmetric margins; margins under 2% of the dimension are not cropped
        int verticalMargin = Math.min(minimumDataRows, originalBitmapHeight - maximumDataRows);
        int horizontalMargin = Math.min(minimumDataColumns, originalBitmapWidth - maximumDataColumns);
        // At height 1000 the cutoff is 20 px: a margin of 19 becomes 0, a margin of 20 is cropped.
        int topMargin = verticalMargin < originalBitmapHeight * 0.02f ? 0 : verticalMargin;
        int bottomMargin = verticalMargin < originalBitmapHeight * 0.02f ? 0 : verticalMargin;
        int leftMargin = horizontalMargin < originalBitmapWidth * 0.02f ? 0 : horizontalMargin;
        int rightMargin = horizontalMargin < originalBitmapWidth * 0.02f ? 0 : horizontalMargin;

        // Nothing to crop
        if (topMargin == 0 && bottomMargin == 0 && leftMargin == 0 && rightMargin == 0) {
            return null;
        }

        Rect contentBounds = new Rect(
                leftMargin,
                topMargin,
                originalBitmapWidth - rightMargin,
                originalBitmapHeight - bottomMargin
        );

        // Reject degenerate crops: less than 20% of source on either axis
        if (contentBounds.width() < originalBitmapWidth * 0.2f || contentBounds.height() < originalBitmapHeight * 0.2f) {
            return null;
        }

        // Reject unrealistic aspect ratios (too thin or too wide for text)
        float contentWidth = contentBounds.width();
        float contentHeight = contentBounds.height();
        float aspectRatio = contentWidth / contentHeight;
        // Accepts only width/height from 0.4 to 3.6. A 400x120 crop (3.33) passes; 400x100 (4.0)
        // is rejected.
        if (aspectRatio < 0.4f || aspectRatio > 3.6f) {
            return null;
        }

        return contentBounds;
    }

    // Arcs of the footprints measured on a bitmap of this size whose curved edge shows in the bitmap
    private static ArrayList<ArcFootprint> matchingArcs(
            Bitmap bitmap, List<IconDiscFootprint> matches, int originalBitmapWidth, int originalBitmapHeight) {
        // Footprints measured at a different display size are dropped, because their coordinates
        // would not line up with this bitmap.
        List<ArcFootprint> perMetadataArcs = new ArrayList<>();
        for (IconDiscFootprint discFootprintData : matches) {
            if (discFootprintData.displayWidth != originalBitmapWidth
                    || discFootprintData.displayHeight != originalBitmapHeight) {
                continue;
            }
            perMetadataArcs.add(new ArcFootprint(discFootprintData));
        }

        ArrayList<ArcFootprint> visibleArcs = new ArrayList<>();
        for (ArcFootprint arc : perMetadataArcs) {
            if (isEdgeVisible(bitmap, arc)) {
                visibleArcs.add(arc);
            }
        }
        return visibleArcs;
    }

    // Samples the disc's circle every 2.5 degrees on the visible side of the dock edge; the edge
    // counts as visible when at least 8 samples land in the bitmap and 90% of them find a
    // non-near-black pixel within the tolerance band around the circle.
    private static boolean isEdgeVisible(Bitmap bitmap, ArcFootprint arc) {
        IconDiscFootprint footprint = arc.footprint;
        boolean leftOfDock = footprint.screenIsLeftOfDock;
        int tolerance = footprint.edgeTolerance;
        float centerX = footprint.cx;
        float radius = footprint.radius;
        // The samples centre on angle pi (pointing left of the disc centre) when the screen is
        // left of the dock, otherwise on angle 0.
        float baseAngle = leftOfDock ? 3.1415927f : 0.0f;
        // This is the cosine of the angle where the circle crosses the dock line. It is clamped to
        // 1 so acos gets a valid input when the line lies outside the circle.
        float cosLimit = Math.abs((footprint.dockX - centerX) / radius);
        if (cosLimit > 1.0f) {
            cosLimit = 1.0f;
        }
        // Half the arc that lies beyond the dock line, less a 10 degree margin at each crossing.
        // With the line through the centre this is 90 - 10 = 80 degrees. With the line at or past
        // the radius it is -10, so there is no visible edge.
        float halfSpan = (float) Math.toDegrees((float) Math.acos(cosLimit)) - 10.0f;
        if (halfSpan <= 0.0f) {
            return false;
        }
        int brightSamples = 0;
        int sampledCount = 0;
        // The 0.001 keeps the last angle despite float drift. A half span of 80 gives 65 samples
        // from -80 to 80.
        for (float angle = -halfSpan; angle <= halfSpan + 0.001f; angle += 2.5f) {
            double radians = (float) Math.toRadians(angle) + baseAngle;
            int sampleX = (int) (float) Math.floor((float) Math.cos(radians) * radius + centerX);
            float centerY = footprint.cy;
            int sampleY = (int) (float) Math.floor((float) Math.sin(radians) * radius + centerY);
            // Samples whose column falls outside the bitmap are not counted in sampledCount at
            // all.
            if (sampleX >= 0 && sampleX < bitmap.getWidth()) {
                int bandTop = Math.max(0, sampleY - tolerance);
                int bandBottom = Math.min(bitmap.getHeight() - 1, sampleY + tolerance);
                if (bandTop <= bandBottom) {
                    sampledCount++;
                    for (int yPos = bandTop; yPos <= bandBottom; yPos++) {
                        int pixel = bitmap.getPixel(sampleX, yPos);
                        int red = (pixel >> 16) & 0xFF;
                        int green = (pixel >> 8) & 0xFF;
                        int blue = pixel & 0xFF;
                        if (red > 16 || green > 16 || blue > 16) {
                            brightSamples++;
                            break;
                        }
                    }
                }
            }
        }
        // The 90% is rounded up: 20 counted samples need 18 bright ones, 9 need 9.
        return sampledCount >= 8 && brightSamples >= (int) (float) Math.ceil(sampledCount * 0.9f);
    }

    // Checks whether every pixel of a given column in the specified bitmap is considered "blank"
    public static final boolean isColumnBlank(
            ValueHolder bitmapHolder, int[] columnPixels, int originalBitmapHeight,
            ArrayList<ArcFootprint> strayDiscArcs, int column) {
        Bitmap bitmap = (Bitmap) bitmapHolder.value;
        // A width of 1 and a stride of 1 copy a single column into consecutive buffer entries.
        bitmap.getPixels(columnPixels, 0, 1, column, 0, 1, bitmap.getHeight());
        for (int yPos = 0; yPos < originalBitmapHeight; yPos++) {
            int pixel = columnPixels[yPos];
            int red = (pixel >> 16) & 0xFF;
            int green = (pixel >> 8) & 0xFF;
            int blue = pixel & 0xFF;
            // A bright pixel lying on a disc arc is treated as blank, so the curved edge cannot
            // widen the bounds.
            if ((red > 16 || green > 16 || blue > 16) && !isPointInsideAnyRegion(strayDiscArcs, column, yPos)) {
                return false;
            }
        }
        return true;
    }

    // A pixel is inside an arc when it lies on the disc's side of the dock edge and within the
    // radius of the vertical segment through the disc centre, extended by the half-length.
    public static final boolean isPointInsideAnyRegion(
            ArrayList<ArcFootprint> arcs, int x, int y) {
        // Short-cut for the common case of no matching footprints.
        if (arcs.isEmpty()) return false;
        for (ArcFootprint arc : arcs) {
            // Tests the pixel centre, not its corner.
            float diffX = x + 0.5f;
            float diffY = y + 0.5f;
            // For a left-of-dock footprint, pixels at or right of dockX never count as inside; the
            // reverse holds otherwise.
            if (arc.footprint.screenIsLeftOfDock ? diffX >= arc.footprint.dockX : diffX <= arc.footprint.dockX) continue;
            float dy = diffY - arc.footprint.cy;
            // This measures the distance to a vertical segment, which makes a capsule. With
            // halfLength 10, a dy of 15 leaves a vertical offset of 5 and a dy of 8 leaves 0.
            float yClamped = MathUtils2.clamp(dy, -arc.halfLength, arc.halfLength);
            float yOffset = dy - yClamped;
            float xOffset = diffX - arc.footprint.cx;
            if (yOffset * yOffset + xOffset * xOffset <= arc.radius * arc.radius) return true;
        }
        return false;
    }

    // Checks whether every pixel of a given row in the specified bitmap is considered "blank"
    public static final boolean isRowBlank(
            ValueHolder bitmapHolder, int[] pixelBuffer, int width,
            ArrayList<ArcFootprint> strayDiscArcs, int row) {
        Bitmap bitmap = (Bitmap) bitmapHolder.value;
        // Reads the whole row; the width passed in must not exceed the bitmap width.
        bitmap.getPixels(pixelBuffer, 0, bitmap.getWidth(), 0, row, bitmap.getWidth(), 1);
        for (int xPos = 0; xPos < width; xPos++) {
            int pixel = pixelBuffer[xPos];
            int red = (pixel >> 16) & 0xFF;
            int green = (pixel >> 8) & 0xFF;
            int blue = pixel & 0xFF;
            if ((red > 16 || green > 16 || blue > 16) && !isPointInsideAnyRegion(strayDiscArcs, xPos, row)) {
                return false;
            }
        }
        return true;
    }
}
