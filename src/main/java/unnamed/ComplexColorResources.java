/*
 * Turns a color attribute from an XML-inflated element into a ComplexColor. loadComplexColor first
 * asks hasAttribute whether the parser carries the attribute in the android namespace. It then
 * wraps a plain color directly or inflates the referenced resource. obtainAttributes chooses
 * between a theme-aware and a plain attribute lookup.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public abstract class ComplexColorResources {
  public static ComplexColor loadComplexColor(TypedArray array, XmlPullParser parser, Resources.Theme theme, String name, int index) {
    if (ComplexColorResources.hasAttribute(parser, name)) {
      TypedValue tv = new TypedValue();
      array.getValue(index, tv);
      // Types 28..31 are the plain color value types.
      boolean isColorType = (tv.type >= 28) && (tv.type <= 31);
      if (isColorType) {
        // A plain color needs no inflation, so the packed value in tv.data becomes the color.
        return new ComplexColor(null, null, tv.data, 1);
      }
      Resources res = array.getResources();
      int resourceId = array.getResourceId(index, 0);
      ComplexColor complexColor = null;
      try {
        complexColor = ComplexColor.inflate(res, resourceId, theme);
      } catch (Exception e) {
        Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
      } 
      if (complexColor != null) {
        return complexColor;
      }
    } 
    // An absent attribute, a failed inflation and a null result all end here, so callers always
    // receive a non-null ComplexColor holding 0.
    return new ComplexColor(null, null, 0, 1);
  }
  
  public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
    if (theme == null) {
      return res.obtainAttributes(set, attrs);
    } 
    return theme.obtainStyledAttributes(set, attrs, 0, 0);
  }

  public static boolean hasAttribute(XmlPullParser parser, String attrName) {
    return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
  }
}
