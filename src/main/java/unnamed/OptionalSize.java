package unnamed;

import android.util.Size;

/**
 * Lightweight optional wrapper for Size.
 * Use the EMPTY singleton for the empty case.
 */
public final class OptionalSize {
    public Size size;
    public int state; // 0 = empty, 1 = present

    /**
     * This shared instance has public mutable fields, so changing it changes every empty
     * reference.
     */
    public static final OptionalSize EMPTY = new OptionalSize();

    public OptionalSize() {
        this.size = null;
        this.state = 0;
    }

    /**
     * state becomes 1 even when the size passed in is null.
     */
    public OptionalSize(Size size) {
        this.size = size;
        this.state = 1;
    }
}
