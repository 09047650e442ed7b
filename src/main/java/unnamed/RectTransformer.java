/*
 * Converts recognised text blocks from the scene's own coordinates into view coordinates.
 * mapBlocksToRects sends each block's bounds, and each of its lines' bounds, through
 * transformRect. transformRect applies a RectMapper built from the scene and source sizes, then an
 * optional Matrix. A block's font size, character width and line height are rescaled only when the
 * mapping stretches both axes by nearly the same factor; otherwise they are set to zero.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class RectTransformer {

    /**
     * Maps the scene's text blocks and their lines into view space.
     */
    public static final ArrayList mapBlocksToRects(FrozenLookupScene frozenBlocks, int sourceWidth, int sourceHeight, ScaleMode screenBounds, Matrix matrix) {

        ArrayList lines = frozenBlocks.lines;
        RectMapper rectMapper = new RectMapper(frozenBlocks.auWidth, frozenBlocks.auHeight, sourceWidth, sourceHeight, screenBounds);

        ArrayList mappedBlocks = new ArrayList(z30.l(lines, 10));
        Iterator mappedLines = lines.iterator();

        TextBlock textBlock;
        while (mappedLines.hasNext()) {
            textBlock = (TextBlock) mappedLines.next();
            Rect rect = transformRect(rectMapper, matrix, textBlock.bounds);

            float w = textBlock.bounds.width();
            float h = textBlock.bounds.height();
            // A zero-width or zero-height source box keeps factor 1, so the division never runs on
            // zero. Example: a 100x20 box mapped to 200x40 gives 2 on both axes.
            float boundsScaleX = w > 0.0F ? (float) rect.width() / w : 1.0F;
            float boundsScaleY = h > 0.0F ? (float) rect.height() / h : 1.0F;
            // Size values are kept only when both axes scale alike (within 4%)
            float scaleCorrection;
            // Example: 200x40 gives a difference of 0, within 0.08, so the font size stays. 200x30
            // gives factors 2 and 1.5, a difference of 0.5, which is over 0.08, so it becomes 0.
            if (!(Math.abs(boundsScaleX - boundsScaleY) <= Math.max(boundsScaleX, boundsScaleY) * 0.04F)) {
                scaleCorrection = 0.0F;
            } else {
                scaleCorrection = textBlock.fontSize;
            }

            // Map each line's bounds as well
            ArrayList lines2 = new ArrayList(z30.l(textBlock.lines, 10));
            Iterator mappedLines2 = textBlock.lines.iterator();

            TextLine textLine;
            while (mappedLines2.hasNext()) {
                textLine = (TextLine) mappedLines2.next();
                Rect rect2 = transformRect(rectMapper, matrix, textLine.bounds);
                lines2.add(TextLine.withBounds(textLine, rect2));
            }

            // Scale the measured sizes with the bounds, or clear them with the font size
            float finalScaleX;
            // The test is on scaleCorrection, so a block whose stored font size is already 0 also
            // gets zero width and height, even when the axes agree.
            if (scaleCorrection == 0.0F) {
                finalScaleX = 0.0F;
            } else {
                finalScaleX = textBlock.charWidth * boundsScaleX;
            }

            float finalScaleY;
            if (scaleCorrection == 0.0F) {
                finalScaleY = 0.0F;
            } else {
                finalScaleY = textBlock.lineHeight * boundsScaleY;
            }

            // Text, index, language tag and orientation carry over unchanged; only the bounds,
            // lines and size values are replaced.
            textBlock = new TextBlock(textBlock.text, rect, textBlock.index, textBlock.languageTag, lines2, textBlock.orientation, scaleCorrection, finalScaleX, finalScaleY);
            mappedBlocks.add(textBlock);
        }

        return mappedBlocks;
    }

    /**
     * Maps a rect with the mapper, then through {@code viewMatrix} when one is given.
     */
    public static final Rect transformRect(RectMapper rectMapper, Matrix viewMatrix, Rect r) {

        r = rectMapper.map(r);

        if (viewMatrix == null) {
            return r;
        }
        // Matrix.mapRect works on floats and replaces the rect with the bounding box of its
        // transformed corners, so a rotation enlarges it. Each edge is then rounded on its own.
        RectF boundsF = new RectF(r);
        viewMatrix.mapRect(boundsF);

        return new Rect(Math.round(boundsF.left), Math.round(boundsF.top), Math.round(boundsF.right), Math.round(boundsF.bottom));
    }
}
