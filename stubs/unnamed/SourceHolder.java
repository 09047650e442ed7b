// Stand-in for the fragment library's FragmentManager as the decompiled fragment copies read it (SourceHolder): the
// logging check hands on to the real FragmentManager; parent fragment and listener list as plain fields; of() gives
// the copy's state for a real FragmentManager, whose lifecycle-callbacks dispatcher (dispatcher) and host (owner) the
// TaggedMultiHolder dispatcher copy reads.
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SourceHolder {
    public static final Map<FragmentManager, SourceHolder> managers = new WeakHashMap<>();
    public ComponentOwner parent;
    public final ArrayList entries = new ArrayList();
    public final TaggedMultiHolder dispatcher = new TaggedMultiHolder(3, this, new CopyOnWriteArrayList());
    public final Host owner = new Host();

    public static boolean isLoggingEnabled(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }

    public static synchronized SourceHolder of(FragmentManager manager) {
        SourceHolder holder = managers.get(manager);
        if (holder == null) {
            holder = new SourceHolder();
            managers.put(manager, holder);
        }
        return holder;
    }

    public static final class Host {
        public HostActivity activity;
    }
}
