package unnamed;

import android.view.View;

import java.util.ArrayList;

/** LayoutUtils.collectClickableViews under the name the word-detail panel calls it. */
public final class PanelActions {
    public static void addTo(ArrayList actions, Transformer isPrimary, View root) {
        LayoutUtils.collectClickableViews(actions, isPrimary, root);
    }
}
