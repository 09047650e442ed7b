// Stand-in for kotlinx.coroutines.ChildHandle under the shrunk name the coroutine copies use; a ChildHandle2 is a real ChildHandle.
package unnamed;

import kotlinx.coroutines.ChildHandle;

public interface ChildHandle2 extends ChildHandle {
}
