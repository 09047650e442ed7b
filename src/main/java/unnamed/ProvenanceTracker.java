package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The popup the result cards open anchored at a view (TranslationPanel.pageListener, through
 * SwitchCallback 9); callback is run when what it changes needs the sections laid out again. The
 * popup's content is not in the code, so its view is empty.
 */
public final class ProvenanceTracker implements ViewFactory {
    public final Context context;
    public final AnkiDeckApi settings;
    public ResultSupplier callback;

    public ProvenanceTracker(Context context, AnkiDeckApi settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final int getPreferredHeight(Context context, int maxHeight) {
        return maxHeight;
    }

    @Override
    public final View createView(Context context, PopupController popup) {
        return new FrameLayout(context);
    }
}
