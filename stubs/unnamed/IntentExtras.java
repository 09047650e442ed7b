// Stand-in for the shrunk API-33 helper (IntentCompat's typed getParcelableExtra) under the name the code uses.
package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class IntentExtras {
    public static Object getStream(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
    }
}
