/*
 * Action bound to an AnkiPermissionActivity that finishes it for kind 0 or, for any other kind,
 * launches the database permission request; both branches return tp3.a.
 */
package unnamed;

import com.lorvirix.ui.AnkiPermissionActivity;

public final class PermissionActivityAction implements ey0 {
    public final int kind;
    public final AnkiPermissionActivity activity;

    public PermissionActivityAction(AnkiPermissionActivity ankiPermissionActivity, int i) {
        this.kind = i;
        this.activity = ankiPermissionActivity;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        Object unit = tp3.a;
        AnkiPermissionActivity ankiPermissionActivity = this.activity;
        switch (kind) {
            case 0: {
                ActivityFinisher activityFinisher = AnkiPermissionActivity.activityHolder;
                ankiPermissionActivity.finish();
                return unit;
            }
            default: {
                ActivityFinisher activityFinisher = AnkiPermissionActivity.activityHolder;
                // No request is launched once the activity is finishing or destroyed.
                if (!ankiPermissionActivity.isFinishing() && !ankiPermissionActivity.isDestroyed()) {
                    ankiPermissionActivity.permissionLauncher.launch("com.ichi2.anki.permission.READ_WRITE_DATABASE");
                }
                return unit;
            }
        }
    }
}
