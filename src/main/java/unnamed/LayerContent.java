package unnamed;

import android.view.ViewGroup;

import java.util.List;

/**
 * What a navigation layer shows: its focus targets, whether it blocks the views below it, and the view that
 * scrolls.
 */
public interface LayerContent {
    List getTargets();

    boolean isBlocking();

    ViewGroup getScrollContainer();
}
