// Stand-in for kotlin.jvm.internal.markers.KMappedMarker (the read-only marker of Kotlin collections) under the name the code uses.
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlyMarker extends KMappedMarker {
}
