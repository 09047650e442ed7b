package unnamed;

import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import java.util.ArrayList;

/** The candidates of a pick (PickCandidate), the themed context and the view group popups are shown in. */
public final class CandidateListAnchor {
    public final ArrayList candidates = new ArrayList();
    public final ContextThemeWrapper themedContext;
    public final ViewGroup anchorView;

    public CandidateListAnchor(ContextThemeWrapper themedContext, ViewGroup anchorView) {
        this.themedContext = themedContext;
        this.anchorView = anchorView;
    }
}
