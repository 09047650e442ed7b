package unnamed;

import android.app.Activity;

import com.lorvirix.ui.TranslationResultFragment;

/** The result fragment's panel host: ResultDelegate's kind 7, over the fragment and its activity. */
public final class Handoff extends ResultDelegate {

    public Handoff(TranslationResultFragment fragment, Activity activity) {
        super(fragment, (HostActivity) activity);
    }

    /**
     * Attached once the fragment holds its panel: the scene that the panel's collector hands over at
     * once on Main.immediate, while ResultsController is still being built, is dropped (the fragment
     * renders the shown scene itself when started, handleScreen).
     */
    @Override
    public boolean isAttached() {
        return ((TranslationResultFragment) this.owner).content != null;
    }
}
