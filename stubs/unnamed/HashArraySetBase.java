// Stand-in for kotlin.jvm.internal.markers.KMutableSet (the marker Kotlin's mutable sets carry) under the name the code uses.
package unnamed;

import kotlin.jvm.internal.markers.KMutableSet;

public interface HashArraySetBase extends KMutableSet {
}
