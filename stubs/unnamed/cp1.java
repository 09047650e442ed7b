// Stands in for kotlinx.coroutines.internal.LockFreeLinkedListNode (R8 name cp1): the real node.
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class cp1 extends LockFreeLinkedListNode {
}
