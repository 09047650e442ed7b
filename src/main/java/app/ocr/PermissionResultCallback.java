/*
 * Receives a Boolean permission result for MainActivity, with kind picking which handling runs.
 * Kind 0 handles the notification permission and ends with refreshUi on every result. Any other
 * kind only shows a short toast on denial.
 */
package app.ocr;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.MainActivity;
import com.lorvirix.R;

/** Permission results: a notification denial without rationale opens the app's notification
 *  settings; an Anki denial shows a toast. */
public final class PermissionResultCallback implements c.c_2 {
    public final MainActivity activity;
    public final int kind;

    public PermissionResultCallback(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                // A null result would fail at booleanValue.
                Boolean granted = (Boolean) obj;
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                // On API 33 and later, a denial with no rationale to show means asking again would
                // not bring up the dialog. The app's notification settings page for this package
                // is opened instead.
                if (!granted.booleanValue() && Build.VERSION.SDK_INT >= 33 && !mainActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName());
                    mainActivity.startActivity(intent);
                }
                // Runs on grant and on denial alike.
                mainActivity.refreshUi();
                return;
            }
            default: {
                Boolean granted = (Boolean) obj;
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                if (!granted.booleanValue()) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.anki_permission_denied), 0).show();
                    return;
                }
                return;
            }
        }
    }
}
