// Stand-in for kotlinx.coroutines' ChildHandle (internal API) under the name the copied job nodes use.
package unnamed;

import kotlinx.coroutines.Job;

public interface CancellationLink {
    boolean cancelChild(Throwable cause);

    Job getParent();
}
