package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.Window

// The theme helpers of ThemeUtilsKt in the forms the Kotlin dialogs call them.

val Context.isDarkTheme: Boolean
    @JvmName("isDarkThemeOf") get() = ThemeUtilsKt.isDarkTheme(this)

fun isDarkTheme(context: Context): Boolean = ThemeUtilsKt.isDarkTheme(context)

fun Resources.Theme.applyCurrentStyle(context: Context) = ThemeUtilsKt.applyCurrentStyle(this, context)

fun Resources.Theme.applyAppTheme(context: Context) = ThemeUtilsKt.applyCurrentStyle(this, context)

@JvmName("applySystemBarAppearance")
fun Window.setSystemBarAppearance(context: Context) = ThemeUtilsKt.setSystemBarAppearance(this, context)

fun setSystemBarAppearance(window: Window, context: Context) = ThemeUtilsKt.setSystemBarAppearance(window, context)

fun resolveThemeColor(context: Context, attr: Int): Int = ThemeUtilsKt.getThemeColor(context, attr)
