// Stand-in for R8's outlines of API 30 calls under the name the code uses:
// WindowManager.LayoutParams.setFitInsetsTypes(0) and SdkExtensions.getExtensionVersion(R).
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowManager;

public final class LayoutUtil {
    public static void applyCutoutFlags(WindowManager.LayoutParams params) {
        params.setFitInsetsTypes(0);
    }

    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
