/*
 * Callback that receives a pointer event together with x and y coordinates.
 */
package unnamed;

public abstract class PointerListener {
    public abstract void apply(PointerEvent event, float x, float y);
}
