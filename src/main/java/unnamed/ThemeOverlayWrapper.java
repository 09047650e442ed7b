package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lorvirix.R;

/**
 * Wraps a context with the theme overlay from R.attr.materialThemeOverlay and the
 * android:theme of the given attributes.
 */
public abstract class ThemeOverlayWrapper {

  /**
   * Index 0 is read first; index 1 is used only when index 0 has no resource.
   */
  public static final int[] THEME_ATTRS = {
      android.R.attr.theme, R.attr.theme,
  };
  public static final int[] THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

  /**
   * Wraps the given context with the android:theme from AttrSet and theme overlay from
   * R.attr.materialThemeOverlay.
   *
   * Overlays are applied after the base theme, and don't clear the context of any previously
   * applied theme or style attributes.
   *
   * @param context The context to wrap.
   * @param attrs Attributes used to search for theme overlay attributes.
   * @param defStyleAttr Default style attribute for default style attributes.
   * @param defStyleRes Default style resource for default style attributes if defStyleAttr is 0.
   * @return The wrapped context or the original if the wrapped context would be equivalent.
   */
  public static Context wrapWithThemeOverlay(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // Same as the general form with no additional overlay attributes.
    return createThemeOverlayContext(context, attrs, defStyleAttr, defStyleRes, new int[0]);
  }

  public static Context createThemeOverlayContext(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes,
      int[] additionalThemeOverlayAttrs) {
    int[] themeResId = new int[1];

    TypedArray a =
        context.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    themeResId[0] = a.getResourceId(0, 0);
    a.recycle();

    // Returns the context as it is when no overlay is set or the same overlay id is already
    // wrapped, so one id is never wrapped twice.
    boolean alreadyWrapped =
        context instanceof ThemeContextWrapper
            && ((ThemeContextWrapper) context).themeResId == themeResId[0];
    if (themeResId[0] == 0 || alreadyWrapped) {
      return context;
    }

    ThemeContextWrapper wrappedContext = new ThemeContextWrapper(context, themeResId[0]);
    // Additional attributes that don't resolve stay 0 and are skipped by the loop below.
    int[] additionalThemeOverlays = new int[additionalThemeOverlayAttrs.length];
    if (additionalThemeOverlayAttrs.length > 0) {
      TypedArray additionalAttributes =
          context.obtainStyledAttributes(attrs, additionalThemeOverlayAttrs, defStyleAttr, defStyleRes);
      for (int i = 0; i < additionalThemeOverlayAttrs.length; i++) {
        additionalThemeOverlays[i] = additionalAttributes.getResourceId(i, 0);
      }
      additionalAttributes.recycle();
    }

    for (int additionalThemeOverlay : additionalThemeOverlays) {
      if (additionalThemeOverlay != 0) {
        // Apply all additional theme overlays immediately.
        wrappedContext
            .getTheme()
            .applyStyle(additionalThemeOverlay, /* force= */ true);
      }
    }

    // Read without default style, so only themes set explicitly in attrs count. They are applied
    // after the additional overlays with force, so on a clash their values win.
    TypedArray themeAttrs = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    int contextThemeResId = themeAttrs.getResourceId(0, 0);
    int platformTheme = themeAttrs.getResourceId(1, 0);
    themeAttrs.recycle();

    if (contextThemeResId == 0) {
      contextThemeResId = platformTheme;
    }

    if (contextThemeResId != 0) {
      wrappedContext.getTheme().applyStyle(contextThemeResId, /* force= */ true);
    }

    return wrappedContext;
  }
}
