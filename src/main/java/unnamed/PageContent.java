package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A page shown in an overlay panel: it builds its view into the panel's frame, names its title,
 * lists its focusable views for gamepad navigation and is released when the panel drops it.
 */
public interface PageContent {
    List getViewList();

    View createView(Context context, FrameLayout frameLayout, ViewHostDelegate viewHostDelegate);

    String getTitle(ContextThemeWrapper contextThemeWrapper);

    void release();

    ViewGroup getContainer();
}
