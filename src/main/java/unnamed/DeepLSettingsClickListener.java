/*
 * One click listener serving two controls of the settings activity, chosen by the action code
 * given at construction. Code 0 finishes the activity, and any other code starts a VIEW intent for
 * a parsed URI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvirix.ui.DeepLSettingsActivity;

public final class DeepLSettingsClickListener implements View.OnClickListener {
    public final DeepLSettingsActivity activity;

    public final int action;

    public DeepLSettingsClickListener(DeepLSettingsActivity deepLSettingsActivity, int i) {
        this.action = i;
        this.activity = deepLSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DeepLSettingsActivity deepLSettingsActivity = this.activity;
        switch (action) {
            case 0:
                deepLSettingsActivity.finish();
                return;
            default:
                // Every non-zero action reaches this branch, so a new action code needs its own
                // case.
                deepLSettingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
                return;
        }
    }
}
