/*
 * Holds a zero default flag; loading the class also touches WindowInsetsCompat.CONSUMED.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public abstract class DefaultConstants {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        WindowInsetsCompat.CONSUMED.toWindowInsets();
    }
}
