package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;

/**
 * One row of lines that LineClusterer joined: its span across the text direction (start to end,
 * the block axis, negated x for vertical text) and along it (low to high), and its text size.
 */
public final class TextLine2 {
    public final LineClusterer clusterer;
    public final ArrayList lines;
    public final boolean vertical;
    public final boolean rtl;
    public final int start;
    public final int end;
    public final int low;
    public final int high;
    public final double size;
    public final double center;
    /**
     * Read right to left along the row.
     */
    public final boolean reversed;
    public final Rect bounds;
    public final String text;
    /**
     * Characters per pixel along the row.
     */
    public final double density;
    public final Integer primarySortKey;
    public final Integer secondarySortKey;

    public TextLine2(LineClusterer clusterer, ArrayList lines, boolean vertical, boolean rtl) {
        this.clusterer = clusterer;
        this.lines = lines;
        this.vertical = vertical;
        this.rtl = rtl;
        int start = Integer.MAX_VALUE;
        int end = Integer.MIN_VALUE;
        int low = Integer.MAX_VALUE;
        int high = Integer.MIN_VALUE;
        double size = 1.0d;
        Rect bounds = new Rect();
        StringBuilder text = new StringBuilder();
        for (Object line : lines) {
            Rect rect = ((TextLine) line).box.bounds;
            bounds.union(rect);
            if (text.length() > 0 && !vertical) {
                text.append(' ');
            }
            text.append(((TextLine) line).text);
            if (vertical) {
                start = Math.min(start, -rect.right);
                end = Math.max(end, -rect.left);
                low = Math.min(low, rect.top);
                high = Math.max(high, rect.bottom);
            } else {
                start = Math.min(start, rect.top);
                end = Math.max(end, rect.bottom);
                low = Math.min(low, rect.left);
                high = Math.max(high, rect.right);
            }
            size = Math.max(size, LineClusterer.scaleFactor((TextLine) line, vertical));
        }
        if (lines.isEmpty()) {
            start = end = low = high = 0;
        }
        this.start = start;
        this.end = end;
        this.low = low;
        this.high = high;
        this.size = size;
        this.center = (low + high) / 2.0d;
        this.reversed = rtl && !vertical;
        this.bounds = bounds;
        this.text = text.toString();
        this.density = this.text.length() / (double) Math.max(1, high - low);
        this.primarySortKey = Integer.valueOf(start);
        this.secondarySortKey = Integer.valueOf(this.reversed ? -high : low);
    }

    public final double mid() {
        return (this.start + this.end) / 2.0d;
    }

    public final int extent() {
        return this.high - this.low;
    }

    /**
     * The edge where reading starts: the right edge for right-to-left rows.
     */
    public final int leading() {
        return this.reversed ? this.high : this.low;
    }

    public final int trailing() {
        return this.reversed ? this.low : this.high;
    }
}
