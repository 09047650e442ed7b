package app.ocr

import unnamed.ThemeMode

/** The theme modes of the appearance settings ([ThemeMode]) as the main screen's theme popup lists them. */
enum class ThemeOption(val mode: ThemeMode, val label: String) {
    SYSTEM(ThemeMode.SYSTEM, "System default"),
    DARK(ThemeMode.DARK, "Dark"),
    LIGHT(ThemeMode.LIGHT, "Light"),
}
