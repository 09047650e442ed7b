package unnamed;

import java.util.Collection;
import java.util.Collections;

public interface MemoryAccountable {
    long ramBytesUsed();

    /**
     * By default there are no child resources, returned as an empty list.
     */
    default Collection getChildResources() {
        return Collections.emptyList();
    }
}
