/*
 * A dialog-button listener holds an ActionOwner and an action code, and casts the owner to the
 * concrete type that each code expects. Codes 0 and 1 open the system accessibility settings from
 * a RegionPickerSheet or a CaptureFragment. Code 2 asks the TranslationResultFragment's host to
 * launch a request for the READ_WRITE_DATABASE permission. Any other code requests that same
 * permission directly through PermissionHelper from an AnkiPermissionFragment. The clicked button
 * index is ignored.
 */
package app.lookup;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.ui.TranslationResultFragment;

import activity.PermissionRequester;
import compat.PermissionHelper;
import fragment.ActionOwner;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ActionOwner owner;

    public DialogActionListener(int action, ActionOwner owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        ActionOwner owner = this.owner;
        // If a code is paired with the wrong owner type, the cast throws ClassCastException, so
        // callers must match them; for example, RegionPickerSheet passes itself with code 0.
        switch (action) {
            case 0:
                {
                    ActionOwner regionPickerSheet = (RegionPickerSheet) owner;
                    int flags = RegionPickerSheet.NO_FLAGS;
                    cf.j("this$0", regionPickerSheet);
                    regionPickerSheet.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                    return;
                }
            case 1:
                {
                    ActionOwner captureFragment = (CaptureFragment) owner;
                    int flags = CaptureFragment.FLAGS;
                    cf.j("this$0", captureFragment);
                    captureFragment.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                    return;
                }
            case 2:
                {
                    TranslationResultFragment fragment = (TranslationResultFragment) owner;
                    int flags = TranslationResultFragment.FLAGS;
                    cf.j("this$0", fragment);
                    TranslationHost host = fragment.findHost();
                    // Either the host or its launcher may be absent; in that case the click does
                    // nothing.
                    if (host != null) {
                        PermissionRequester requester = host.getPermissionLauncher();
                        if (requester != null) {
                            requester.launch("com.ichi2.anki.permission.READ_WRITE_DATABASE");
                        }
                    }
                    return;
                }
            default:
                {
                    ActionOwner ankiFragment = (AnkiPermissionFragment) owner;
                    int flags = AnkiPermissionFragment.FLAGS;
                    cf.j("this$0", ankiFragment);
                    // Unlike code 2, this path asks the owner's activity directly instead of going
                    // through a host launcher.
                    PermissionHelper.requestPermissions(ankiFragment.requireActivity(), new String[]{"com.ichi2.anki.permission.READ_WRITE_DATABASE"}, 0);
                    return;
                }
        }
    }
}
