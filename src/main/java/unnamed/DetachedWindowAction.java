package unnamed;

import android.view.View;

import java.util.List;

/** A detached window's toolbar as the source of its overflow menu: the menu lists the toolbar's actions. */
public final class DetachedWindowAction implements ActionBarHost {
    public final DetachedWindow window;

    public DetachedWindowAction(DetachedWindow window) {
        this.window = window;
    }

    @Override
    public final void addListener(Listener3 listener) {
        this.window.toolbar.addListener(listener);
    }

    @Override
    public final void removeListener(Listener3 listener) {
        this.window.toolbar.removeListener(listener);
    }

    @Override
    public final View getMoreAnchor() {
        return this.window.toolbar.getMoreAnchor();
    }

    @Override
    public final List<ActionButton> getVisibleActions() {
        return this.window.toolbar.getVisibleActions();
    }

    @Override
    public final List getGroups() {
        return this.window.toolbar.getGroups();
    }

    @Override
    public final boolean isEnabled(ActionButton action) {
        return this.window.toolbar.isEnabled(action);
    }

    @Override
    public final boolean accepts(ActionButton action) {
        return this.window.toolbar.accepts(action);
    }

    @Override
    public final boolean keepsOpen(ActionButton action) {
        return this.window.toolbar.keepsOpen(action);
    }
}
