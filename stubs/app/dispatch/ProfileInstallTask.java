// Stand-in for androidx.profileinstaller's delayed install step (ProfileInstallerInitializer.writeInBackground):
// writes the profile off the main thread through the public ProfileInstaller.writeProfile.
package app.dispatch;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileInstallTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = this.context;
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
