package unnamed;

public abstract class ColorLuminance {
    public static final double relativeLuminance(int i) {
        return luminance(i);
    }

    // Relative luminance of an RGB color from its linearized channels
    public static final double luminance(int i) {
        // Bits above 24 are masked off. White 0xFFFFFF gives 0.2126 + 0.7152 + 0.0722 = 1.0, and
        // black gives 0.
        double r = linearChannel(i >> 16 & 255) * 0.2126d;
        double g = linearChannel(i >> 8 & 255) * 0.7152d + r;
        return (linearChannel(i & 255) * 0.0722d) + g;
    }

    // Converts an 8-bit sRGB channel to linear light
    public static final double linearChannel(int i) {
        double d = i / 255.0d;
        if (d <= 0.03928d) {
            return d / 12.92d;
        }
        return Math.pow((d + 0.055d) / 1.055d, 2.4d);
    }
}
