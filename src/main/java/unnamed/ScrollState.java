/*
 * Scroll limits on both axes, plus a scratch buffer kept per instance.
 */
package unnamed;

public final class ScrollState {
    public int minX, minY, maxX, maxY;

    public final TransitionScratch buffer = new TransitionScratch();
}
