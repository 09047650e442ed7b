package unnamed;

import android.view.View;

/** A view that a panel window (FocusNavigator2) holds in its stack and takes out again. */
public interface ViewHolder {
    View getView();
}
