package unnamed;

import app.lookup.OverlayPanel;

/** One overlay notice: the panel that shows it. */
public final class NotificationEntry {
    public final OverlayPanel view;

    public NotificationEntry(OverlayPanel view) {
        view.getClass();
        this.view = view;
    }
}
