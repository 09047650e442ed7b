package unnamed;

import android.app.Activity;

import com.lorvirix.ui.TranslationResultFragment;

/** The result fragment's panel host: ResultDelegate's kind 7, over the fragment and its activity. */
public final class Handoff extends ResultDelegate {

    public Handoff(TranslationResultFragment fragment, Activity activity) {
        super(activity, fragment, fragment, 7);
    }
}
