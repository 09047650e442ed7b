// Stands in for kotlinx.serialization.json.JsonArrayBuilder (its element list) under the name the code uses.
package unnamed;

import java.util.ArrayList;

public final class ElementListBuilder {
    public final ArrayList elements = new ArrayList();

    public ElementListBuilder(int capacity) {
    }
}
