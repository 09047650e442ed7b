package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * What a panel reads of the overlay panel window that hosts it: its context, container, window
 * manager, overlay host and display.
 */
public interface HostContextProvider {
    Context getContext();

    FrameLayout getContainer();

    WindowManager getWindowManager();

    OverlayHost3 getController();

    /** The id of the display the window is on. */
    int getOffset();

    /** Moves the window's focus to the view. */
    void focusView(View view);
}
