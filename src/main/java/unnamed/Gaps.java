package unnamed;

/**
 * Free horizontal gaps between text boxes for the sliver hint. consider keeps the widest gap seen
 * so far in best, as {start, end}; of two equally wide gaps the one nearer to center wins.
 */
public final class Gaps {
    public static void consider(ObjectRef best, int center, int start, int end) {
        if (end <= start) {
            return;
        }
        int[] current = (int[]) best.value;
        if (current != null) {
            int width = end - start;
            int currentWidth = current[1] - current[0];
            if (width < currentWidth) {
                return;
            }
            if (width == currentWidth
                    && Math.abs((start + end) / 2 - center) >= Math.abs((current[0] + current[1]) / 2 - center)) {
                return;
            }
        }
        best.value = new int[]{start, end};
    }
}
