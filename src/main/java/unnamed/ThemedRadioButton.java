/*
 * Radio button whose context is wrapped in a theme overlay. It reads a button tint, a ripple color
 * and a theme-colors flag from styled attributes, and can tint its button from the theme's
 * surface, onSurface and activated colors. A flag set at construction is acted on when the view
 * attaches, and only if no tint was given.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import com.lorvirix.R;

public final class ThemedRadioButton extends CompoundButtonBase {
    /**
     * ColorStateList checks rows in order and takes the first match, so colors[i] in
     * getMaterialThemeColorsTintList goes with row i.
     */
    public static final int[][] STATE_LIST = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -16842912}, new int[]{-16842910, android.R.attr.state_checked}, new int[]{-16842910, -16842912}};
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public ThemedRadioButton(Context context, AttributeSet attributeSet) {
        super(ThemeOverlayUtils.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context themedContext = getContext();
        int[] extraIndices = new int[0];
        TypedArray attributes = ThemeUtils.obtainStyledAttributes(themedContext, attributeSet, ShapeAttrs.COMPOUND_BUTTON_STYLEABLE, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton, extraIndices);
        // Index 0 is the button tint, 1 the ripple color and 2 the theme-colors flag; absent
        // values leave the defaults in place.
        if (attributes.hasValue(0)) {
            setButtonTintList(TypedArrayHelper.getColorStateListOrResource(themedContext, attributes, 0));
        }
        if (attributes.hasValue(1)) {
            setRippleColor(TypedArrayHelper.getColorStateListOrResource(themedContext, attributes, 1));
        }
        this.useMaterialThemeColors = attributes.getBoolean(2, false);
        // The TypedArray must not be read after recycle.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and cached, so later calls reuse the same list.
        if (this.materialThemeTintList == null) {
            int[] colors = new int[4];
            int activatedColor = ThemeColors.getColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = ThemeColors.getColor(this, R.attr.colorOnSurface);
            int surfaceColor = ThemeColors.getColor(this, R.attr.colorSurface);
            // Surface is blended with the activated color at 1.0 for the first row, and with
            // onSurface at 0.54, 0.38 and 0.38 for the other three.
            colors[0] = ThemeColors.blend(1.0f, surfaceColor, activatedColor);
            colors[1] = ThemeColors.blend(0.54f, surfaceColor, onSurfaceColor);
            colors[2] = ThemeColors.blend(0.38f, surfaceColor, onSurfaceColor);
            colors[3] = ThemeColors.blend(0.38f, surfaceColor, onSurfaceColor);
            this.materialThemeTintList = new ColorStateList(STATE_LIST, colors);
        }
        return this.materialThemeTintList;
    }

    private void setRippleColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            Drawable background = getBackground();
            // A wrapped background is unwrapped one level, and anything other than a
            // RippleDrawable ignores the color.
            if (background instanceof DrawableWrapper) {
                background = ((DrawableWrapper) background).getDrawable();
            }
            if (background instanceof RippleDrawable) {
                ((RippleDrawable) background).setColor(colorStateList);
            }
        }
    }

    @Override // android.widget.CompoundButton, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint wins over theme colors.
        if (!this.useMaterialThemeColors || getButtonTintList() != null) {
            return;
        }
        setUseMaterialThemeColors(true);
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
