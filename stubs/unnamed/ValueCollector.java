// Stands in for kotlinx.coroutines.flow.FlowCollector under the name the code uses; implementers are real collectors.
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface ValueCollector extends FlowOwner, SuspendFunction {
}
