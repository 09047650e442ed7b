// Stand-in for kotlinx.coroutines' ChildJob (internal API) under the name the copied job nodes use.
package unnamed;

import kotlinx.coroutines.Job;

public interface JobChild {
    void onParentCancelled(Job parentJob);
}
