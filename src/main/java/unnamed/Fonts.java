/*
 * One shared medium sans-serif Typeface, in normal style, exposed under two names.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class Fonts {
    public static final Typeface MEDIUM = Typeface.create("sans-serif-medium", 0);
    public static final Typeface MEDIUM_TYPEFACE = MEDIUM;
}
