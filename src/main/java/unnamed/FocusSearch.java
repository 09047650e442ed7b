package unnamed;

import java.util.List;

/**
 * Picks the focus target nearest to an origin in a direction, the way Android's FocusFinder
 * weighs distance along and across the direction.
 */
public final class FocusSearch {

    private FocusSearch() {
    }

    /**
     * The index in targets of the nearest target that lies in direction from origin, or null when
     * none does. A tie keeps the earlier target.
     */
    public static Integer findNearest(FocusTarget origin, List targets, Direction direction) {
        Integer best = null;
        long bestScore = Long.MAX_VALUE;
        int size = targets.size();
        for (int i = 0; i < size; i++) {
            FocusTarget target = (FocusTarget) targets.get(i);
            if (!isCandidate(origin, target, direction)) {
                continue;
            }
            long major = majorDistance(origin, target, direction);
            long minor = minorDistance(origin, target, direction);
            // Distance along the direction counts 13 times as much as the offset across it.
            long score = (13 * major * major) + (minor * minor);
            if (score < bestScore) {
                bestScore = score;
                best = i;
            }
        }
        return best;
    }

    public static boolean isCandidate(FocusTarget src, FocusTarget dest, Direction direction) {
        switch (direction) {
            case LEFT:
                return (src.right > dest.right || src.left >= dest.right) && src.left > dest.left;
            case RIGHT:
                return (src.left < dest.left || src.right <= dest.left) && src.right < dest.right;
            case UP:
                return (src.bottom > dest.bottom || src.top >= dest.bottom) && src.top > dest.top;
            default:
                return (src.top < dest.top || src.bottom <= dest.top) && src.bottom < dest.bottom;
        }
    }

    public static long majorDistance(FocusTarget src, FocusTarget dest, Direction direction) {
        int distance;
        switch (direction) {
            case LEFT:
                distance = src.left - dest.right;
                break;
            case RIGHT:
                distance = dest.left - src.right;
                break;
            case UP:
                distance = src.top - dest.bottom;
                break;
            default:
                distance = dest.top - src.bottom;
                break;
        }
        return Math.max(0, distance);
    }

    public static long minorDistance(FocusTarget src, FocusTarget dest, Direction direction) {
        switch (direction) {
            case LEFT:
            case RIGHT:
                return Math.abs((src.top + src.bottom) / 2 - (dest.top + dest.bottom) / 2);
            default:
                return Math.abs((src.left + src.right) / 2 - (dest.left + dest.right) / 2);
        }
    }
}
