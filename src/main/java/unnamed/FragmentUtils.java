/*
 * Reports fragment reuse as a StrictMode-style violation. The message is logged at debug level
 * when logging is enabled, and a policy is then resolved by walking up the fragment's parents.
 */
package unnamed;

import android.util.Log;

public abstract class FragmentUtils {
    public static final StrictPolicy DEFAULT_RESULT = StrictPolicy.DEFAULT;

    public static StrictPolicy resolvePolicy(FragmentNode fragment) {
        while (fragment != null) {
            if (fragment.isAdded()) {
                fragment.getParentManager();
            }
            fragment = fragment.parent;
        }
        // Every walk ends here, so the result is DEFAULT_RESULT whatever the parent chain holds.
        return DEFAULT_RESULT;
    }

    public static void logViolation(LookupSceneException violation) {
        if (SourceHolder.isLoggable(3)) {
            Log.d("FragmentManager", "StrictMode violation in " + violation.fragment.getClass().getName(), violation);
        }
    }

    public static final void onFragmentReuse(FragmentNode fragment, String previousFragmentId) {
        // getClass throws NullPointerException for a null ID before anything is logged.
        previousFragmentId.getClass();
        logViolation(new LookupSceneException(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId));
        resolvePolicy(fragment).getClass();
    }
}
