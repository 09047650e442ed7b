/*
 * Continuation for PtCloudSettingsActivity.loadTermsForLocale. On resume it keeps the result, sets
 * the sign bit of label, and calls the function again with itself.
 */
package unnamed;

import com.lorvirix.ui.PtCloudSettingsActivity;

public final class SettingsContinuation extends ContinuationImpl {
    public final PtCloudSettingsActivity activity;
    public int label;
    public Object result;

    public SettingsContinuation(PtCloudSettingsActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PtCloudSettingsActivity.loadTermsForLocale(this.activity, this);
    }
}
