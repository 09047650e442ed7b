package unnamed;

import android.view.View;
import android.widget.Toast;

import kotlin.Unit;

/**
 * Relays the calls of a detached window's page and toolbar to the window, by kind. Kind 0: a view
 * that the page asks to show as a popup anchored at one of its views is shown over the whole
 * window. Kind 1: a long press on a menu row shows the row's label.
 */
public final class ActionRelay implements ViewCallback, Transformer {
    public final int kind;
    public final DetachedWindow window;

    public ActionRelay(int kind, DetachedWindow window) {
        this.kind = kind;
        this.window = window;
    }

    @Override
    public final void invoke(ViewFactory viewFactory, View view) {
        DetachedWindow window = this.window;
        DetachedPopupController popups = window.popupController;
        PopupController anchored = popups.anchored;
        if (anchored == null) {
            anchored = new PopupController(window.container, null, 6);
            popups.anchored = anchored;
        }
        anchored.show(viewFactory, view);
    }

    @Override
    public final Object transform(Object obj) {
        View view = (View) obj;
        CharSequence label = view.getContentDescription();
        if (label != null) {
            Toast.makeText(this.window.context, label, 0).show();
        }
        return Unit.INSTANCE;
    }
}
