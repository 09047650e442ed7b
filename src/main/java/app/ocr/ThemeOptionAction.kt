package app.ocr

import com.lorvirix.MainActivity

/** Tap on a row of the theme popup: the theme in that row is applied (MainActivityCallback kind 3). */
class ThemeOptionAction(
    private val options: List<ThemeOption>,
    private val kind: Int,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val option = options[activity.selectedModeIndex]
        if (option != activity.regionHolder.currentTheme()) {
            MainActivityCallback(activity, 3).invoke(option.ordinal)
        }
    }
}
