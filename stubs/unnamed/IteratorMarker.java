// Stand-in for kotlin.jvm.internal.markers.KMappedMarker under the shrunk name the copied iterators implement.
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface IteratorMarker extends KMappedMarker {
}
