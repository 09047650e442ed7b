package unnamed;

import com.lorvirix.R;

/**
 * What holding the floating icon does; icon_hold_action stores the name. The icon's hold handler
 * switches on the ordinals: 0 and 6 start a drag, 1 pauses live translation, 2 dismisses the
 * popup, 3 and 4 do nothing there, 5 finishes the swipe the hold was used for.
 */
public enum HoldActionValues implements ItemFilter {
    MOVE_ICON(R.string.icon_action_move_icon),
    PAUSE_LIVE(R.string.icon_action_pause_live),
    DISMISS(R.string.icon_action_dismiss),
    OPEN_QUICK_MENU(R.string.icon_action_open_quick_menu),
    NONE(R.string.icon_action_none),
    SWIPE(R.string.icon_action_swipe),
    START_DRAG(R.string.icon_action_start_drag);

    public static final ItemSource<HoldActionValues> values = new ItemSource<>(values());

    public final int labelRes;

    HoldActionValues(int labelRes) {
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
