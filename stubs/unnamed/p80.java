// Stands in for androidx.core.view.ContentInfoCompat.Compat (R8 name p80), package-private in androidx.core:
// q = getWrapped, l = getClip, j = getSource.
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface p80 {
    ContentInfo q();

    ClipData l();

    int j();

    int getFlags();
}
