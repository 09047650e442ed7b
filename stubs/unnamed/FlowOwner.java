// Stands in for kotlinx.coroutines.flow.FlowCollector as the owner that an AbortFlowException (FlowAbortException) names.
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface FlowOwner extends FlowCollector {
}
