/*
 * Mutable record for one chain of h80 widgets. The anchor, style and axis are fixed at
 * construction. The head, visible and matched endpoints, weight flags, total weight and counters
 * keep their default values until a caller fills them in.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainState {

    public final h80 anchor;

    public final int style;

    public final boolean horizontal;

    public h80 firstVisible;

    public h80 last;

    public h80 lastVisible;

    public h80 head;

    public h80 firstMatched;

    public h80 lastMatched;

    public boolean undefinedWeights;

    public boolean definedWeights;

    public float totalWeight = 0.0F;

    public int widgetCount;

    public ArrayList weightedWidgets;

    public int matchedCount;

    public boolean complexWeights;

    public boolean optimized;

    public ChainState(h80 anchor, int style, boolean horizontal) {
        this.anchor = anchor;
        this.style = style;
        this.horizontal = horizontal;
    }

}
