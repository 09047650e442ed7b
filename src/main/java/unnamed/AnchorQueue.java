package unnamed;

import java.util.ArrayDeque;

/**
 * The anchors of the game-audio timeline, oldest first.
 */
public final class AnchorQueue extends ArrayDeque {
}
