// Stand-in for kotlinx.coroutines.JobSupport under the shrunk name the coroutine copies use; hands on to the real class.
package unnamed;

import kotlinx.coroutines.JobSupport;

public class ConsentResultWaiter extends JobSupport {
    public ConsentResultWaiter(boolean active) {
        super(active);
    }
}
