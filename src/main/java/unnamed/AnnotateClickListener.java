package unnamed;

import android.content.Context;

/**
 * The lookup capture's annotate action. Its dragged capture is saved as a screenshot in the cache
 * (AppBackgroundJob case 6); while a resolution runs it waits busy, and only the resolution it
 * waits on clears that when it ends (case 7).
 */
public final class AnnotateClickListener {
    public final Context context;
    public final LoadingIndicator view;
    public PendingResolution activeResolution;
    public boolean awaitingResult;

    public AnnotateClickListener(Context context, LoadingIndicator view) {
        this.context = context;
        this.view = view;
    }
}
