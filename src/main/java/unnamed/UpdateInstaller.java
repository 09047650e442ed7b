package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Installs a downloaded app update; this context opens the unknown-sources settings when needed. */
public final class UpdateInstaller {
    static final String ACTION_STATUS = "com.lorvirix.UPDATE_INSTALL_STATUS";
    public final Context context;

    public UpdateInstaller(Context context) {
        this.context = context;
    }

    /**
     * Writes the APK into a package installer session and commits it; the installer's answer
     * comes back as ACTION_STATUS, and its confirmation screen is opened from there. Without
     * leave to install packages the unknown-sources settings open instead (BackgroundTask2 25).
     */
    public final void install(File apk) throws IOException {
        PackageManager pm = this.context.getPackageManager();
        if (Build.VERSION.SDK_INT >= 26 && !pm.canRequestPackageInstalls()) {
            new BackgroundTask2(25, this).execute();
            return;
        }
        PackageInstaller installer = pm.getPackageInstaller();
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(this.context.getPackageName());
        int id = installer.createSession(params);
        try (PackageInstaller.Session session = installer.openSession(id)) {
            try (InputStream in = new FileInputStream(apk); OutputStream out = session.openWrite("base.apk", 0L, apk.length())) {
                byte[] buffer = new byte[65536];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                session.fsync(out);
            }
            Context app = this.context.getApplicationContext();
            ContextCompat.registerReceiver(app, new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE) == PackageInstaller.STATUS_PENDING_USER_ACTION && confirm != null) {
                        c.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        c.unregisterReceiver(this);
                    }
                }
            }, new IntentFilter(ACTION_STATUS), ContextCompat.RECEIVER_NOT_EXPORTED);
            Intent status = new Intent(ACTION_STATUS).setPackage(this.context.getPackageName());
            session.commit(PendingIntent.getBroadcast(this.context, id, status, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender());
        }
    }
}
