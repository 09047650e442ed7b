// Stand-in for androidx.core.content.res.ResourcesCompat.ColorStateListCacheEntry under the name the code uses.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ColorStateEntry {
    public final ColorStateList list;
    public final Configuration config;
    public final int themeHash;

    public ColorStateEntry(ColorStateList list, Configuration config, Resources.Theme theme) {
        this.list = list;
        this.config = config;
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
