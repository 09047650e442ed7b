// Stand-in for Material's ShapePath (com.google.android.material.shape.ShapePath) under its shrunk name:
// the corner/edge treatments (PointerListener) draw into it.
package unnamed;

import com.google.android.material.shape.ShapePath;

public class PointerEvent extends ShapePath {
}
