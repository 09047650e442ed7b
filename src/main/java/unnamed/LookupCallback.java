package unnamed;

import android.content.Context;

/** Told when the preferred lookup view (word or sentence) changes. */
public interface LookupCallback {
    void onChanged(Context context, ResultData view);
}
