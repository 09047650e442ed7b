package unnamed;

/**
 * What the line clusterer needs to know about a recognition: the language tag, the image scale,
 * whether the script runs right to left and whether words are separated by spaces.
 */
public class LayoutParams {
    public final String language;
    public final float scale;
    public final boolean rtl;
    public final boolean useSpace;

    public LayoutParams(String language, float scale, boolean rtl, boolean useSpace) {
        this.language = language;
        this.scale = scale;
        this.rtl = rtl;
        this.useSpace = useSpace;
    }
}
