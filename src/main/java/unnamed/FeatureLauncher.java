package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lorvirix.ui.PtCloudSettingsActivity;

/**
 * Opens a membership feature from a settings row. The feature is reached through the cloud account screen,
 * which shows what the server reports for the account; nothing is granted here.
 */
public final class FeatureLauncher {
    public static void launch(Activity activity, Feature feature) {
        feature.getClass();
        activity.startActivity(new Intent(activity, PtCloudSettingsActivity.class));
    }
}
