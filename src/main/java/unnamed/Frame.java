/*
 * Immutable integer rectangle with position and size, plus a copy helper that can replace the
 * position while keeping the size.
 */
package unnamed;

public final class Frame {

	public final int x;
	public final int y;
	public final int width;
	public final int height;
	
	public Frame(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

    /**
     * Each set mask bit keeps the source coordinate instead of the argument: bit 1 for x, bit 2
     * for y. For example, copy(f, 5, 7, 2) gives (5, f.y, f.width, f.height). Width and height
     * always come from frame.
     */
    public static Frame copy(Frame frame, int x, int y, int mask) {
        if ((mask & 1) != 0) {
            x = frame.x;
        }
        if ((mask & 2) != 0) {
            y = frame.y;
        }

        int width = frame.width;
        int height = frame.height;

        return new Frame(x, y, width, height);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Frame)) {
            return false;
        }
        Frame rect = (Frame) other;
        if (this.x != rect.x) {
            return false;
        }
        if (this.y != rect.y) {
            return false;
        }
        if (this.width != rect.width) {
            return false;
        }
        if (this.height != rect.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
    	// The hash combines all four fields, so frames that are equal by equals also hash the
    	// same.
    	int hash = Integer.hashCode(this.x) * 31;
        int withY = HashUtil.mix(this.y, hash, 31);
        int withWidth = HashUtil.mix(this.width, withY, 31);
        return Integer.hashCode(this.height) + withWidth;
    }

    @Override
    public final String toString() {
    	return StringHelper.startPair(this.x, this.y, "Frame(x=", "", "").append(this.width).append("").append(this.height).append(")").toString();
	}
}
