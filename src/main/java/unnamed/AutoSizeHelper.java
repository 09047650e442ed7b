/*
 * Holds the text auto-size settings for one TextView: the mode, the step granularity, the min and
 * max sizes and the preset sizes. Each float starts at -1 and the preset array starts empty.
 * cleanupSizes normalises a preset array, and supportsAutoSize turns auto-sizing off for
 * ExcludedTextView.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSizeHelper {
    public int sizeMode = 0;
    public float stepGranularity = -1.0f;
    public float minSize = -1.0f;
    public float maxSize = -1.0f;
    public int[] presetSizes = new int[0];
    public boolean needsAutoSize = false;
    public final TextView textView;
    public final Context context;

    static {
        new RectF();
        new ConcurrentHashMap();
    }

    public AutoSizeHelper(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
        new SizeStrategy();
    }

    /** Sorts the sizes and drops non-positive values and duplicates. */
    public static int[] cleanupSizes(int[] sizes) {
        int length = sizes.length;
        if (length == 0) {
            return sizes;
        }
        // The sort happens in place, so the caller's array is reordered even when a new array is
        // returned.
        Arrays.sort(sizes);
        ArrayList unique = new ArrayList();
        for (int index = 0; index < length; index++) {
            int size = sizes[index];
            // Because the input is sorted, unique stays sorted too, which binarySearch needs. For
            // example, {3, 0, 3, 1} sorts to {0, 1, 3, 3}, and unique becomes [1, 3].
            if (size > 0 && Collections.binarySearch(unique, Integer.valueOf(size)) < 0) {
                unique.add(Integer.valueOf(size));
            }
        }
        // When nothing was dropped, the sorted input array itself is returned. In the example
        // above, 4 != 2, so a new {1, 3} array is built.
        if (length == unique.size()) {
            return sizes;
        }
        int count = unique.size();
        int[] result = new int[count];
        for (int j = 0; j < count; j++) {
            result[j] = ((Integer) unique.get(j)).intValue();
        }
        return result;
    }

    /**
     * Returns false only when the view is an ExcludedTextView.
     */
    public final boolean supportsAutoSize() {
        return !(this.textView instanceof ExcludedTextView);
    }
}
