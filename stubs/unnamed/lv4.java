// Stands in for androidx.core.content.ContextCompat (R8 name lv4): a = checkSelfPermission.
package unnamed;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class lv4 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
