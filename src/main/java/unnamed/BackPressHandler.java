/*
 * Base for a back-press callback tied to a dispatcher. A press is forwarded to the dispatcher and
 * then clears the enabled flag. A callback with no dispatcher throws an illegal-state error.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import androidx.activity.OnBackPressedDispatcher;

import com.lorvirix.ui.OnlineTtsServiceActivity;
import com.lorvirix.ui.TranslationResultActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class BackPressHandler {
    public OnBackPressedDispatcher dispatcher;
    public boolean enabled;

    /**
     * Hook with an empty default body; nothing here calls it.
     */
    public void onEnabledChanged(boolean z) {
    }

    public final void handleOnBackPressed() {
        OnBackPressedDispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            // The dispatcher hands the press to its last added enabled callback, or to its fallback.
            dispatcher.onBackPressed();
            // Cleared after every press.
            this.enabled = false;
            return;
        }
        // Reached only when no dispatcher is set, and the enabled flag stays unchanged.
        OperationHelper.throwIllegalState("This input is not added to any dispatcher.");
    }
}
