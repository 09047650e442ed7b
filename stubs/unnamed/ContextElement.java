// Stand-in for kotlin.coroutines.CoroutineContext.Element under the name the code uses; a ContextElement is a real Element.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext.Element {
}
