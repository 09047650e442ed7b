package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * A bar of ActionButtons whose overflow opens as a popup menu. The menu lists getGroups and
 * listens for changes while it shows.
 */
public interface ActionBarHost {
    void addListener(Listener3 listener);

    void removeListener(Listener3 listener);

    View getMoreAnchor();

    List<ActionButton> getVisibleActions();

    /** The menu's rows; by default one untitled group of the visible actions. */
    default List getGroups() {
        return Collections.singletonList(new ActionGroup(null, getVisibleActions()));
    }

    default boolean isEnabled(ActionButton action) {
        return action.visible;
    }

    default boolean accepts(ActionButton action) {
        return isEnabled(action);
    }

    default boolean keepsOpen(ActionButton action) {
        return false;
    }
}
