/*
 * Requests the record-audio permission and reports the outcome through a static callback,
 * delivering active as the result. When the check already returns 0, active is set and the
 * activity finishes at once; otherwise the request is started. finish and onDestroy both clear the
 * field before invoking the callback, so it fires at most once.
 */
package com.lorvirix.ui;

import android.os.Bundle;

import unnamed.ForwardingListener;
import unnamed.SwitchCallback;
import unnamed.lv4;
import unnamed.n2;
import unnamed.x2;
import unnamed.y50;

public final class RecordAudioPermissionActivity extends y50 {
    public static SwitchCallback pendingCallback;
    public boolean active;
    public final x2 activity = (x2) C(new ForwardingListener(19, this), new n2(3));

    @Override
    public final void finish() {
        SwitchCallback switchCallback = pendingCallback;
        if (switchCallback != null) {
            RecordAudioPermissionActivity.pendingCallback = null;
            switchCallback.transform(this.active);
        }
        super.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A recreated instance skips the request, so the request is not launched a second time.
        if (bundle != null) {
            return;
        }
        if (lv4.a(this, "android.permission.RECORD_AUDIO") == 0) {
            this.active = true;
            finish();
            return;
        }
        this.activity.a("android.permission.RECORD_AUDIO");
    }

    @Override
    public final void onDestroy() {
        if (isFinishing()) {
            SwitchCallback switchCallback = pendingCallback;
            if (switchCallback != null) {
                RecordAudioPermissionActivity.pendingCallback = null;
                switchCallback.transform(this.active);
            }
        }
        super.onDestroy();
    }
}
