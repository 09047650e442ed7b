/*
 * Reads a text appearance style into fields and applies it to a TextPaint: typeface, style, size,
 * letter spacing, colour and shadow. The typeface comes from a font resource when one can be
 * loaded right away, and otherwise from a fallback built from familyName or fontFamilyIndex, while
 * an asynchronous request reports the real font later through a FontCallback. fontLoaded and
 * resolvedTypeface are shared by all load paths, and once fontLoaded is set, later calls reuse the
 * cached typeface rather than loading again.
 */
package app.textappearance;

import a0.q_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import app.text.FontCallback;

public final class TextAppearance
{
    public final String familyName;
    public final boolean hasLetterSpacing;
    public boolean fontLoaded = false;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final int fontId;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final float letterSpacing;
    public Typeface resolvedTypeface;
    public float textSize;
    public final int fontFamilyIndex;

    public TextAppearance(Context context, int textAppearanceResId) {
        // Indices refer to positions in w2.a_2.z. Results at 4 and 5 and the boolean at 14 are
        // read but not kept.
        TypedArray ta = context.obtainStyledAttributes(textAppearanceResId, w2.a_2.z);
        this.textSize = ta.getDimension(0, 0.0f);
        this.textColor = cf.w(context, ta, 3);
        cf.w(context, ta, 4);
        cf.w(context, ta, 5);
        this.textStyle = ta.getInt(2, 0);
        this.fontFamilyIndex = ta.getInt(1, 1);
        int fontFamilyResId = 12;
        // Index 12 wins when it has a value, and 10 is used only otherwise; fontId and familyName
        // both come from the chosen index.
        if (!ta.hasValue(12)) {
            fontFamilyResId = 10;
        }
        this.fontId = ta.getResourceId(fontFamilyResId, 0);
        this.familyName = ta.getString(fontFamilyResId);
        ta.getBoolean(14, false);
        this.shadowColor = cf.w(context, ta, 6);
        this.shadowDx = ta.getFloat(7, 0.0f);
        this.shadowDy = ta.getFloat(8, 0.0f);
        this.shadowRadius = ta.getFloat(9, 0.0f);
        ta.recycle();
        TypedArray lsta = context.obtainStyledAttributes(textAppearanceResId, w2.a_2.r);
        // Recorded separately so applyFontToPaint changes letter spacing only when the style set
        // it, and keeps the paint's own value otherwise.
        this.hasLetterSpacing = lsta.hasValue(0);
        this.letterSpacing = lsta.getFloat(0, 0.0f);
        lsta.recycle();
    }

    /**
     * Does nothing if a typeface is already resolved. It tries familyName with textStyle first,
     * and only when that leaves no typeface does it choose a generic family.
     */
    public final void resolveFallbackTypeface() {
        if ((this.resolvedTypeface == null) && (this.familyName != null)) {
            this.resolvedTypeface = Typeface.create((String) this.familyName, (int) this.textStyle);
        }

        if (this.resolvedTypeface != null) {
            return;
        }
        // fontFamilyIndex defaults to 1 in the constructor, so a style without that attribute
        // falls back to SANS_SERIF, which is then styled with textStyle.
        switch (this.fontFamilyIndex) {
        case 1:
            this.resolvedTypeface = Typeface.SANS_SERIF;
            break;
        case 2:
            this.resolvedTypeface = Typeface.SERIF;
            break;
        case 3:
            this.resolvedTypeface = Typeface.MONOSPACE;
            break;
        default:
            this.resolvedTypeface = Typeface.DEFAULT;
            break;
        }

        this.resolvedTypeface = Typeface.create(this.resolvedTypeface, this.textStyle);
    }

    public final void loadTypefaceAsync(Context context, FontCallback callback) {
        // A font that can be loaded right away is loaded and cached now, which sets fontLoaded and
        // skips the asynchronous request below.
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            resolveFallbackTypeface();
        }

        // With no font resource there is nothing to request, so the fallback typeface counts as
        // final.
        if (fontId == 0) {
            fontLoaded = true;
        }
        
        if (fontLoaded) {
            // Called on the calling thread with the cached typeface and true as the second
            // argument.
            callback.onFontApplied(resolvedTypeface, true);
            return;
        }
        
        try {
            TypefaceRequestCallback wrappedCallback = new TypefaceRequestCallback(this, callback);
            ThreadLocal tl = q_2.a;
            // A restricted context gets wrappedCallback.a(-4) and no request is made.
            if (context.isRestricted()) {
                wrappedCallback.a(-4);
            } else {
                q_2.b(context, fontId, new TypedValue(), 0, wrappedCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            fontLoaded = true;
            callback.onFontFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + familyName, e);
            fontLoaded = true;
            callback.onFontFailed(-3);
        }
    }

    /**
     * Returns false when fontId is 0 or the context is restricted; otherwise true only if q_2.b
     * with the final flag true returns a typeface.
     */
    public final boolean hasFontResource(Context context) {
        Typeface resultTypeface = null;
        if (fontId != 0) {
            ThreadLocal tl = q_2.a;
            if (!context.isRestricted()) {
                resultTypeface = q_2.b(context, fontId, new TypedValue(), 0, null, false, true);
            }
        }
        return resultTypeface != null;
    }

    /**
     * Returns the cached typeface once loaded. Otherwise it tries the resource, applies textStyle
     * to what it gets, and falls back when nothing usable results.
     */
    public final Typeface loadTypeface(Context context) {
        if (this.fontLoaded) {
            return this.resolvedTypeface;
        }

        if (!context.isRestricted()) {
            try {
                Typeface typeface = q_2.a(context, fontId);
                resolvedTypeface = typeface;
                if (typeface != null) {
                    resolvedTypeface = Typeface.create((Typeface) resolvedTypeface, (int) textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + familyName, e);
            }
        }

        resolveFallbackTypeface();
        // Set even when the resource failed, so this method tries the resource at most once per
        // instance.
        fontLoaded = true;
        return resolvedTypeface;
    }

    public final void applyToPaint(Context context, TextPaint paint, FontCallback callback) {
        // The font is applied first, then colour and shadow, each chosen for the paint's
        // drawableState.
        applyToPaintAsync(context, paint, callback);
        ColorStateList colorStateList = this.textColor;
        // Without a text colour list the paint is set to black; without a shadow colour list the
        // shadow colour is 0, which is fully transparent.
        paint.setColor(colorStateList != null ? colorStateList.getColorForState(paint.drawableState, colorStateList.getDefaultColor()) : Color.BLACK);
        ColorStateList colorStateList2 = this.shadowColor;
        int color = colorStateList2 != null ? colorStateList2.getColorForState(paint.drawableState, colorStateList2.getDefaultColor()) : 0;
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
    }

    public final void applyFontToPaint(Context context, TextPaint paint, Typeface typeface) {
        Typeface bestTypeface = typeface;
        // The result of cf.K on the current configuration replaces the typeface whenever it is
        // non-null.
        Typeface localeTypeface = cf.K(context.getResources().getConfiguration(), typeface);
        if (localeTypeface != null) {
            bestTypeface = localeTypeface;
        }
        paint.setTypeface(bestTypeface);

        // Style bits the typeface cannot render itself are faked on the paint
        int currentStyle = this.textStyle;
        // Style bits the typeface lacks are faked: with textStyle 3 (bold and italic) and a bold
        // typeface (style 1), ignoredStyle is 2, so the text is skewed by -0.25 and fake bold
        // stays off.
        int ignoredStyle = (currentStyle & ~bestTypeface.getStyle());

        paint.setFakeBoldText((ignoredStyle & 1) != 0);
        paint.setTextSkewX((ignoredStyle & 2) != 0 ? -0.25f : 0.0f);

        paint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Applies a usable typeface to the paint right away in both branches. When the resource can't
     * be loaded at once, the fallback is applied and a later result is applied again through
     * PaintFontCallback.
     */
    public final void applyToPaintAsync(Context context, TextPaint paint, FontCallback callback) {
        if (hasFontResource(context)) {
            Typeface syncTypeface = loadTypeface(context);
            applyFontToPaint(context, paint, syncTypeface);
        } else {
            resolveFallbackTypeface();
            applyFontToPaint(context, paint, resolvedTypeface);
            loadTypefaceAsync(context, new PaintFontCallback(this, context, paint, callback));
        }
    }
}
