/*
 * Reads a color state list or drawable attribute by first resolving its resource id through
 * ThemedResources. It falls back to the TypedArray's own getter when the attribute is missing,
 * when its resource id is 0, or when the lookup yields null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public abstract class TypedArrayHelper {
    public static ColorStateList getColorStateListOrResource(Context context, TypedArray typedArray, int index) {
        int resourceId;
        ColorStateList colorStateList = null;
        // A literal color value has no resource id, so getResourceId returns the default 0 and the
        // direct getter handles it.
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            colorStateList = ThemedResources.getColorStateList(context, resourceId);
        }
        return colorStateList != null ? colorStateList : typedArray.getColorStateList(index);
    }

    public static Drawable getDrawableOrResource(Context context, TypedArray typedArray, int index) {
        int resourceId;
        Drawable drawable = null;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            drawable = ThemedResources.getDrawable(context, resourceId);
        }
        return drawable != null ? drawable : typedArray.getDrawable(index);
    }
}
