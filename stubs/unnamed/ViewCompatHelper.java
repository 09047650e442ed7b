// Stand-in for androidx.core.view.ViewCompat's helpers under the name the code uses:
// saveAttributeData = ViewCompat.saveAttributeDataForStyleable; getAccessibilityDelegate = View.getAccessibilityDelegate (API 29).
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewCompatHelper {
    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, typedArray, defStyleAttr, defStyleRes);
    }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }
}
