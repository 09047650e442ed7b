package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Tells the user how a settings screen's save went: the message, then the detail when there is one. */
public final class ResultMessages {
    public static void show(Context context, String message, String detail) {
        String text = detail == null || detail.isEmpty() ? message : message + "\n" + detail;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
