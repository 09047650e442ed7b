/*
 * Runs the action of one button of the FloatingIconMenu captured at construction, chosen by index.
 * Indexes 0, 1 and 2 invoke the translate-once, live-toggle and record-audio callbacks. Any other
 * index invokes the clear-region callback and then either calls the dismiss callback in live mode
 * or removes both extra panels, resets the active region and redraws. Every callback field may be
 * null and is then skipped.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Click handler for the buttons of a [FloatingIconMenu]; {@code index}
 * selects which button's action runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    public final FloatingIconMenu panel;

    public ActionClickListener(FloatingIconMenu panel, int index) {
        this.index = index;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        FloatingIconMenu menu = this.panel;
        // The index is fixed when the listener is built, so one instance always runs the same
        // branch.
        switch (this.index) {
            case 0: {
                Callback action = menu.onTranslateOnce;
                if (action != null) {
                    action.invoke();
                }

                return;
            }
            case 1: {
                Callback action = menu.onToggleLive;
                if (action != null) {
                    action.invoke();
                }

                return;
            }
            case 2: {
                Callback action = menu.onRecordAudio;
                if (action != null) {
                    action.invoke();
                }

                return;
            }
            // Any index other than 0 to 2, including a negative one, lands here.
            default: {
                Callback action = menu.onClearRegion;
                if (action != null) {
                    action.invoke();
                }

                // In live mode the panels are left in place and closing is left to the dismiss
                // callback.
                if (menu.liveMode) {
                    Callback dismiss = menu.onDismiss;
                    if (dismiss != null) {
                        dismiss.invoke();
                    }
                }
                else {
                    LinearLayout top = menu.extraPanelTop;
                    if (top != null) {
                        menu.removeView(top);
                    }

                    // The field is nulled even when no panel was attached, so a second click finds
                    // null on both fields and removes nothing.
                    menu.extraPanelTop = null;
                    FrameLayout bottom = menu.extraPanelBottom;
                    if (bottom != null) {
                        menu.removeView(bottom);
                    }

                    menu.extraPanelBottom = null;
                    menu.setActiveRegion(null);
                    // Redraw after the panels are removed and the region is cleared, so the change
                    // is shown on screen.
                    menu.invalidate();
                }
            }
        }
    }
}
