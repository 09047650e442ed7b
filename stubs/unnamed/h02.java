// Stands in for kotlinx.coroutines.NodeList (R8 name h02), the list type of ga1.d(); the real class is final.
package unnamed;

import kotlinx.coroutines.NodeList;

public final class h02 {
    public final NodeList list = new NodeList();
}
