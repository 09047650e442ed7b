/*
 * Resumes the settings-loading suspend routine of PtCloudSettingsActivity: each resumption stores
 * the incoming value in result, sets the sign bit of labelFlags, and calls loadSettings again with
 * this object as its continuation, from which result and labelFlags can be read back.
 */
package unnamed;

import com.lorvirix.ui.PtCloudSettingsActivity;

public final class CloudSettingsContinuation2 extends SuspendContinuation {
    public final PtCloudSettingsActivity activity;
    public Object result;
    public int labelFlags;

    public CloudSettingsContinuation2(PtCloudSettingsActivity host, SuspendContinuation continuation) {
        super(continuation);
        this.activity = host;
    }

    @Override
    public final Object invokeSuspend(Object incomingResult) {
        this.result = incomingResult;
        
        this.labelFlags |= Integer.MIN_VALUE;
        
        return PtCloudSettingsActivity.loadSettings(this.activity, this);
    }
}
