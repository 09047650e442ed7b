package unnamed;

/**
 * What the licence dialog's agree button (TaskRunnable5 14) hands to the agreement's recorder: the context
 * ([action]) of the model install asking, a DownloadContext.
 */
public class ActionItem {
    public final Object action;

    public ActionItem(Object action) {
        this.action = action;
    }
}
