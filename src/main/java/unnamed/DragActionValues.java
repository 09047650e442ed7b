package unnamed;

import com.lorvirix.R;

/**
 * What dragging the floating icon does; icon_drag_action stores the name. Dragging moves the icon,
 * as hold's MOVE_ICON does.
 */
public enum DragActionValues implements ItemFilter {
    MOVE_ICON(R.string.icon_action_move_icon);

    public static final ItemSource<DragActionValues> values = new ItemSource<>(values());

    public final int labelRes;

    DragActionValues(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public final boolean accepts(ReadingType readingType) {
        return true;
    }

    @Override
    public final int rank(ReadingType readingType) {
        return this.labelRes;
    }
}
