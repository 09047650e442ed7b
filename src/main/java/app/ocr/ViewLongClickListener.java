/*
 * Long-press handler for a MainActivity button: it flags the dropdown as open, clears the button's
 * pressed state and passes the button to the dropdown function.
 */
package app.ocr;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.MainActivity;

/** Opens a dropdown for a button on long press. */
public final class ViewLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;
    /**
     * Typed as a5.l_2 although the constructor takes a RegionHolderImpl.
     */
    public final a5.l_2 showDropdown;
    public final View button;

    public ViewLongClickListener(MainActivity mainActivity, View button, RegionHolderImpl showDropdown) {
        this.activity = mainActivity;
        this.button = button;
        this.showDropdown = showDropdown;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean debug = MainActivity.DEBUG;
        MainActivity mainActivity = this.activity;
        cf.j("this$0", mainActivity);
        View btn = this.button;
        cf.j("$btn", btn);
        a5.l_2 showDropdown = this.showDropdown;
        cf.j("$showDropdown", showDropdown);
        // Set before the dropdown is shown. True is returned to consume the press, so no click
        // follows.
        mainActivity.dropdownOpen = true;
        btn.setPressed(false);
        showDropdown.e(btn);
        return true;
    }
}
