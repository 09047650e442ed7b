package unnamed;

/**
 * One pass of a box blur over ARGB pixels, along rows (horizontal) or columns; three pairs of
 * passes come close to a gaussian blur. Edges repeat the border pixel.
 */
public final class BoxBlur {
    public static final int RADIUS = 2;

    public static void pass(int[] source, int[] target, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int k = -RADIUS; k <= RADIUS; k++) {
                int pixel = source[index(line, Math.min(Math.max(k, 0), length - 1), width, horizontal)];
                a += pixel >>> 24;
                r += (pixel >> 16) & 255;
                g += (pixel >> 8) & 255;
                b += pixel & 255;
            }
            for (int i = 0; i < length; i++) {
                target[index(line, i, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16)
                        | ((g / window) << 8) | (b / window);
                int out = source[index(line, Math.max(i - RADIUS, 0), width, horizontal)];
                int in = source[index(line, Math.min(i + RADIUS + 1, length - 1), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 255) - ((out >> 16) & 255);
                g += ((in >> 8) & 255) - ((out >> 8) & 255);
                b += (in & 255) - (out & 255);
            }
        }
    }

    public static int index(int line, int position, int width, boolean horizontal) {
        return horizontal ? line * width + position : position * width + line;
    }
}
