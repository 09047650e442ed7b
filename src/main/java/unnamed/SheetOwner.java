package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import kotlinx.coroutines.Job;

/**
 * The settings page fragment's state: the bound screen (read as screen and settingsScreen), its root
 * view, the running lookup job and the actions the language setup screen runs when it finishes.
 */
public abstract class SheetOwner extends ComponentOwner {
    public SettingsScreen screen;
    public SettingsScreen settingsScreen;
    public View sheet;
    public Job lookupJob;
    public Action messageAction;
    public Action resultAction;

    public final boolean isReady() {
        return isAdded() && getView() != null;
    }

    public static void dispatchScroll(NestedScrollView scrollView, int y, AnkiDeckApi settings) {
        scrollView.scrollTo(0, y);
    }
}
