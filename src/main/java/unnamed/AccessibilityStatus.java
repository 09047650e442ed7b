package unnamed;

import android.content.Context;

import com.lorvirix.LorviRixAccessibilityService;

/** Whether LorviRixAccessibilityService is connected: it holds its instance only while it is. */
public final class AccessibilityStatus {
    public static boolean isServiceConnected(Context context) {
        return LorviRixAccessibilityService.instance != null;
    }
}
