package unnamed

import android.graphics.Color
import java.util.Locale

/** An ARGB color as a CSS rgba() value, e.g. 0x80FF0000 gives "rgba(255,0,0,0.502)". */
fun cssColor(color: Int): String =
    String.format(
        Locale.ROOT, "rgba(%d,%d,%d,%.3f)",
        Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f,
    )

/** The color with its alpha replaced by [alpha] (0 to 1), as a CSS rgba() value. */
fun cssRgba(color: Int, alpha: Float): String =
    String.format(
        Locale.ROOT, "rgba(%d,%d,%d,%.3f)",
        Color.red(color), Color.green(color), Color.blue(color), alpha,
    )
