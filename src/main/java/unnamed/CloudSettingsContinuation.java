package unnamed;

import com.lorvirix.ui.PtCloudSettingsActivity;

// Continuation for loadCloudStatus(): stores the result, marks the label and resumes the call.
public final class CloudSettingsContinuation extends SuspendContinuation {

    public final PtCloudSettingsActivity activity;

    public Object result;
    public int label;

    public CloudSettingsContinuation(PtCloudSettingsActivity activity, SuspendContinuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit while keeping the lower bits, so label 1 becomes 0x80000001 before
        // loadCloudStatus receives this continuation.
        this.label |= 0x80000000;
        return activity.loadCloudStatus(null, this);
    }
}
