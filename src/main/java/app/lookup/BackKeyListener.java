/*
 * Dialog key listener that finishes the capture fragment's host activity when a key event with
 * code 4 and action 1 arrives.
 */
package app.lookup;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final CaptureFragment owner;

    public BackKeyListener(CaptureFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int n = CaptureFragment.REQUEST_CODE;
        CaptureFragment captureFragment = this.owner;
        cf.j("this$0", (Object)captureFragment);
        // That event is consumed (returns true) even when h() yields no activity; every other key
        // event returns false and is left to the dialog.
        if (keyCode == 4 && keyEvent.getAction() == 1) {
            Activity activity = captureFragment.h();
            if (activity != null) {
                activity.finish();
            }
            return true;
        }
        return false;
    }
}
