// Stand-in for the tag type androidx.activity's EdgeToEdge puts on its marker view in the decor view.
package unnamed;

public interface EdgeToEdgeHandler {
}
