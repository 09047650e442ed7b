/*
 * Exposes clip data, flags and source, and converts them to a platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoWrapper {

    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo toContentInfo();
}
