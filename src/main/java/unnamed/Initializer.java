package unnamed;

import android.content.Context;

/**
 * A start-up step of the application, run after the OCR model is loaded; nothing in the code
 * shows its work.
 */
public final class Initializer {
    public static void init(Context context) {
    }
}
