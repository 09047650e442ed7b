/*
 * Callback chosen at construction to do one of two things. It either opens the system details page
 * for this app, or launches the fragment's permission launcher for the database read/write
 * permission. Either way it returns Unit.
 */
package lookup;

import android.content.Intent;
import android.net.Uri;

public final class PermissionSettingsLambda extends lambdas.LambdaBase implements functions.Callback {
    public final boolean openSettings;
    public final OverlayFragment owner;

    public PermissionSettingsLambda(boolean z, OverlayFragment overlayFragment) {
        super(0);
        this.openSettings = z;
        this.owner = overlayFragment;
    }

    @Override
    public final Object invoke() {
        if (this.openSettings) {
            // Open the app's system settings page.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The application details settings action needs a package URI; Uri.fromParts builds it
            // from the context's package name.
            intent.setData(Uri.fromParts("package", this.owner.requireContext().getPackageName(), null));
            this.owner.startActivity(intent);
            return base.Unit.INSTANCE;
        }
        this.owner.permissionLauncher.launch("com.ichi2.anki.permission.READ_WRITE_DATABASE");
        return base.Unit.INSTANCE;
    }
}
