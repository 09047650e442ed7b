// Stand-in for androidx.core.content.res.ColorStateListInflaterCompat.createFromXml under the name the code uses.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.core.content.res.ColorStateListInflaterCompat;

import org.xmlpull.v1.XmlPullParser;

public final class ColorStateListParser {
    public static ColorStateList parse(Resources resources, XmlPullParser parser, Resources.Theme theme) throws Exception {
        return ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
    }
}
