package unnamed;

import com.lorvirix.ui.TranslationResultActivity;

/** TranslationResultActivity's companion object; its callers only read it (its statics are initialised). */
public final class ResultActivityCompanion {
    /** Finishes the screen's earlier instance, if one is still open, before a new one starts. */
    public final void beforeLaunch() {
        TranslationResultActivity.activityHolder.prepare();
    }
}
