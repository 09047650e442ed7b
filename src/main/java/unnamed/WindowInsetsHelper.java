/*
 * Lets a window draw behind the system bars, picking the call by API level: 35 and up, 30 to 34,
 * or older.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public abstract class WindowInsetsHelper {

    public static void enableEdgeToEdge(Window window) {
        // Newest branch first, so a level-35 device never takes the 30 path.
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdgeApi.applyEdgeToEdge35(window);
        }
        else {
            if (Build.VERSION.SDK_INT >= 30) {
                EdgeToEdgeApi.applyEdgeToEdge30(window);
            }
            else {
                // Lay out the content behind the status and navigation bars
                View decorView = window.getDecorView();
                // ORing keeps any visibility flags already set on the decor view.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x700);
            }
        }
    }
}
