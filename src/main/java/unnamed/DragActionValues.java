package unnamed;

/**
 * What dragging the floating icon does; icon_drag_action stores the name. No code names a
 * constant or switches on one.
 */
public enum DragActionValues implements ItemFilter {
    ;

    public static final ItemSource values = new ItemSource(values());

    @Override
    public final boolean accepts(ReadingType readingType) {
        return true;
    }

    @Override
    public final int rank(ReadingType readingType) {
        return 0;
    }
}
