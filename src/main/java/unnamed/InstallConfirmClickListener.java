/*
 * Dialog button listener that calls installer.install(request, choice) with the three values fixed
 * at construction.
 */
package unnamed;

import android.content.DialogInterface;

public final class InstallConfirmClickListener implements DialogInterface.OnClickListener {

    public final ConsentHost installer;
    public final ModelDownloadSource request;
    public final ConsentConfig choice;


    public InstallConfirmClickListener(ConsentHost installer, ModelDownloadSource request, ConsentConfig choice) {
        this.installer = installer;
        this.request = request;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Neither the dialog nor the button index is checked, so every button wired to this
        // listener starts the install.
        installer.install(request, choice);
    }

}
