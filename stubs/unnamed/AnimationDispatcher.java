// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl21.dispatchOnEnd (package-private there) under the name
// the code uses. The callbacks it hands the end to are kept by androidx.core's package-private listener, so no public
// API reaches them: the end reaches no callback here. Only the copy's AnimationListener (a kind nothing builds) calls it.
package unnamed;

import android.view.View;

public final class AnimationDispatcher {
    public static void dispatchEnd(View view, AnimationBackendHolder animation) {
    }
}
