package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * One listener class for several targets, selected by kind: 0 runs a ClickHandler, 1 handles alert
 * dialog buttons, and any other value collapses a Toolbar's expanded action view.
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
                AlertDialogController alertDialogControllerVar = (AlertDialogController) this.target;
                if (view == alertDialogControllerVar.positiveButton && alertDialogControllerVar.positiveMessage != null) {
                    // Message.obtain sends a copy, so the stored button message stays intact for
                    // later clicks.
                    msgObtain = Message.obtain(alertDialogControllerVar.positiveMessage);
                } else if (view == alertDialogControllerVar.negativeButton && alertDialogControllerVar.negativeMessage != null) {
                    msgObtain = Message.obtain(alertDialogControllerVar.negativeMessage);
                } else if (view == alertDialogControllerVar.neutralButton && alertDialogControllerVar.neutralMessage != null) {
                    msgObtain = Message.obtain(alertDialogControllerVar.neutralMessage);
                }
                if (msgObtain != null) {
                    msgObtain.sendToTarget();
                }
                // Sent on every click in this branch, even when no button message matched, with
                // what set to 1 and the dialog interface as obj.
                alertDialogControllerVar.handler.obtainMessage(1, alertDialogControllerVar.builder).sendToTarget();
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
