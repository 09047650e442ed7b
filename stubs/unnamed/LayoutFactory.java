// Stand-in for R8's outline that builds a LinearLayout of an orientation, under the name the code uses (as SessionStateNames.createLinearLayout).
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

public final class LayoutFactory {
    public static LinearLayout createLinearLayout(Context context, int orientation) {
        return SessionStateNames.createLinearLayout(context, orientation);
    }
}
