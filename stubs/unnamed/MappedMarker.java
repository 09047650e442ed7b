// Stands in for kotlin.jvm.internal.markers.KMappedMarker under the name the code uses: a MappedMarker is the real marker.
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface MappedMarker extends KMappedMarker {
}
