package unnamed;

import android.view.Display;

/**
 * What the region editor's bar buttons hand on: the display edited and the region as the editor
 * holds it.
 */
public interface DispatcherSource {
    void onRegion(Display display, LiveRegion region);
}
