package unnamed;

import android.app.Activity;

/** Shows a progress dialog (DispatchTarget) over an activity with the progress line given. */
public final class ProgressDialogs {

    /**
     * Adds the dialog's layout over the activity when it is not shown yet, then writes message
     * (or title, when there is no message) into its message line.
     */
    public static void showProgress(DispatchTarget dialog, Activity activity, String title, String message) {
        if (dialog.released) {
            return;
        }
        if (dialog.getRoot().getParent() == null) {
            new ActionDispatcher(2, dialog).transform(activity);
        }
        dialog.setMessage(message != null ? message : title);
    }
}
