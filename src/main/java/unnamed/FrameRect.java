package unnamed;

/** A window frame in screen pixels: top-left corner and size. */
public final class FrameRect {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final int top;

    public FrameRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.top = y;
    }

    /** Moves the frame and keeps its size; bit 1 of mask keeps the frame's x, bit 2 its y. */
    public static FrameRect copy(FrameRect frame, int x, int y, int mask) {
        return new FrameRect((mask & 1) != 0 ? frame.x : x, (mask & 2) != 0 ? frame.y : y, frame.width, frame.height);
    }

    public static FrameRect copyDefault(FrameRect frame, int x, int y, int mask) {
        return copy(frame, x, y, mask);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameRect)) {
            return false;
        }
        FrameRect frame = (FrameRect) other;
        return this.x == frame.x && this.y == frame.y && this.width == frame.width && this.height == frame.height;
    }

    public final int hashCode() {
        return (((((this.x * 31) + this.y) * 31) + this.width) * 31) + this.height;
    }

    public final String toString() {
        return "FrameRect(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
