package unnamed;

/**
 * The layout parameters under the name the layout analyzer builds them; see LayoutParams.
 */
public final class TextLayoutParams extends LayoutParams {
    public TextLayoutParams(String language, float scale, boolean rtl, boolean useSpace) {
        super(language, scale, rtl, useSpace);
    }
}
