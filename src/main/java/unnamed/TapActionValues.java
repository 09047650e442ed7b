package unnamed;

import com.lorvirix.R;

/**
 * What tapping the floating icon does; icon_tap_action stores the name.
 */
public enum TapActionValues implements ItemFilter {
    OPEN_QUICK_MENU(R.string.icon_action_open_quick_menu);

    public static final ItemSource<TapActionValues> values = new ItemSource<>(values());

    public final int labelRes;

    TapActionValues(int labelRes) {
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
