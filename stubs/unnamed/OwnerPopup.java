// Stands in for androidx.appcompat.app.AppCompatDelegateImpl's action-mode state (its fields are package-private):
// the popup and context view a support action mode shows in, its fade, the sub-decor and the back-callback refresh.
package unnamed;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;

public class OwnerPopup {
    public Window window;
    public View subDecor;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ActionBarContextView actionModeView;
    public ViewAnimatorWrapper fadeAnimation;
    public Object actionMode;
    // As updateBackInvokedCallbackState: re-registers or drops the back callback after the mode changed.
    public Runnable backCallbackUpdate;

    public void refreshBackCallback() {
        if (this.backCallbackUpdate != null)
            this.backCallbackUpdate.run();
    }
}
