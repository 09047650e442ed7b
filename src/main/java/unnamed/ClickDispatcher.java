package unnamed;

import android.os.Message;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

/**
 * One listener class for several targets, selected by kind: 0 runs a ClickHandler, 1 handles alert
 * dialog buttons, 2 is an activity's back button, and any other value collapses a Toolbar's expanded
 * action view.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Message msgObtain = null;
        switch (this.kind) {
            case 0:
                ((ClickHandler) this.target).run();
                break;
            case 1:
                // The alert dialog runs the button's listener itself; after every button click
                // the dialog is dismissed.
                ((AlertDialog) this.target).dismiss();
                break;
            case 2:
                // An activity's back button goes the way of the system back.
                ((ComponentActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                Toolbar toolbar = (Toolbar) this.target;
                // With no expanded item the click does nothing.
                boolean expanded = toolbar.hasExpandedActionView();
                if (expanded) {
                    toolbar.collapseActionView();
                    break;
                }
                break;
        }
    }
}
