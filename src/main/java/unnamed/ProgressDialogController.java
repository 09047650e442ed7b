package unnamed;

import android.content.Context;

/** The progress dialog ({@link DispatchTarget}) under the name the download screens create it by. */
public final class ProgressDialogController extends DispatchTarget {
    public ProgressDialogController(Context context, String title, String message, String cancelText, Transformer handler) {
        super(context, title, message, cancelText, handler);
    }
}
