// Stands in for kotlinx.coroutines.flow.Flow under the name the code uses; implementers are real flows.
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface DispatchChannel extends Flow {
}
