// Stands in for androidx.core.view.ViewCompat's animator part: one ViewAnimatorWrapper per view, kept in xs3.a.
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewAnimationHelper {
    public static final WeakHashMap viewTags = xs3.a;

    public static ViewAnimatorWrapper animate(View view) {
        ViewAnimatorWrapper animator = (ViewAnimatorWrapper) viewTags.get(view);
        if (animator == null) {
            animator = new ViewAnimatorWrapper(view);
            viewTags.put(view, animator);
        }
        return animator;
    }
}
