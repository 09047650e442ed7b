package unnamed;

public abstract class LayoutSplitter {
    /**
     * Splits [total] pixels into two segments around a divider band of [dividerWidth] with
     * [margin] pixels on each side. When exactly one side is collapsed, that side's width is
     * capped at [dragOffset] and at half the free space. The last three values are the visible
     * left segment, right segment and divider position: null for a collapsed side, the whole
     * strip for the open side while the other is collapsed, and no divider while any side is
     * collapsed.
     */
    public static LayoutSplit split(
        int total,
        int dividerWidth,
        int margin,
        int dragOffset,
        boolean leftCollapsed,
        boolean rightCollapsed
    ) {
        // The band includes the margin on both sides, e.g. divider 8 and margin 4 reserve 16
        // pixels.
        final int totalDividerWidth = dividerWidth + margin * 2;
        // Clamped at 0 so a strip narrower than the band yields zero widths instead of negative
        // ones.
        final int available = Math.max(0, total - totalDividerWidth);
        int leftWidth = available / 2;

        // Only exactly one collapsed side moves the split; both open or both collapsed keep the
        // even split.
        if (leftCollapsed != rightCollapsed) {
            if (leftCollapsed) {
                // Example: available 100, dragOffset 30 gives left 30; dragOffset 80 is capped at
                // 50.
                leftWidth = Math.min(dragOffset, available / 2);
            } else {
                // Mirror case: the right side takes min(dragOffset, half) and the left gets the
                // rest.
                leftWidth = available - Math.min(dragOffset, available / 2);
            }
        }

        final ColumnSpec leftBounds = new ColumnSpec(0, leftWidth);
        final ColumnSpec rightBounds = new ColumnSpec(leftWidth + totalDividerWidth, available - leftWidth);
        final int dividerLeft = leftWidth + margin;

        final ColumnSpec strip = new ColumnSpec(0, total);
        final ColumnSpec leftSegment;
        final ColumnSpec rightSegment;
        final Integer dividerPosition;
        if (leftCollapsed && rightCollapsed) {
            leftSegment = null;
            rightSegment = null;
            dividerPosition = null;
        } else if (leftCollapsed) {
            leftSegment = null;
            rightSegment = strip;
            dividerPosition = null;
        } else if (rightCollapsed) {
            leftSegment = strip;
            rightSegment = null;
            dividerPosition = null;
        } else {
            leftSegment = leftBounds;
            rightSegment = rightBounds;
            dividerPosition = dividerLeft;
        }

        // The raw bounds and divider are returned even when a side is collapsed.
        return new LayoutSplit(
            leftBounds,
            rightBounds,
            dividerLeft,
            leftSegment,
            rightSegment,
            dividerPosition
        );
    }

}
