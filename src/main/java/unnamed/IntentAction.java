/*
 * Action subclass that holds an Intent in a public final field set by its constructor.
 */
package unnamed;

import android.content.Intent;

/**
 * An [Action] that carries an [Intent].
 */
public final class IntentAction extends Action {

    public final Intent intent;

    public IntentAction(Intent intent, ActionOrigin origin) {
        this.intent = intent;
    }

    @Override
    public final void execute() {
        if (intent != null) {
            throw null;
        }
    }
}
