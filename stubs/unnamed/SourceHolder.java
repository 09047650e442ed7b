// Stand-in for the fragment library's FragmentManager as the decompiled fragment copies read it (SourceHolder): the logging check hands on to the real FragmentManager; parent fragment and listener list as plain fields.
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class SourceHolder {
    public ComponentOwner parent;
    public final ArrayList entries = new ArrayList();

    public static boolean isLoggingEnabled(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
