/*
 * Click handler for the translation result screen: tag 0 closes the activity, and any other tag
 * forwards the click to the result fragment.
 */
package app.lookup;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.ui.TranslationResultActivity;
import com.lorvirix.ui.TranslationResultFragment;

public final class ResultClickListener implements View.OnClickListener {

    public final int tag;
    public final TranslationResultActivity activity;

    public ResultClickListener(TranslationResultActivity activity, int tag) {
        this.tag = tag;
        this.activity = activity;
    }

    /**
     * The clicked view v is not read; the behaviour depends only on tag.
     */
    @Override public final void onClick(View v) {
        switch (this.tag) {
            case 0: {
                TranslationResultActivity owner = this.activity;
                cf.j("this$0", owner);
                owner.finish();
                return;
            }
            default: {
                TranslationResultActivity owner = this.activity;
                cf.j("this$0", owner);
                // When no fragment is found, the click has no effect.
                TranslationResultFragment f = owner.findResultFragment();
                if (f != null) f.onActionClick();
                return;
            }
        }
    }
}
