package unnamed;

import java.util.List;

/** One group of rows in an overflow menu, with an optional header. */
public final class ActionGroup {
    public final CharSequence title;
    public final List actions;

    public ActionGroup(CharSequence title, List actions) {
        actions.getClass();
        this.title = title;
        this.actions = actions;
    }
}
