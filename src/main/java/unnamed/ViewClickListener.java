/*
 * Click handler for TranslationPanel controls, where the action code picks which owner callback
 * fires; a missing callback makes the click do nothing.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final TranslationPanel owner;

    public ViewClickListener(TranslationPanel owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        TranslationPanel owner = this.owner;
        Supplier callback;
        Transformer transformer;
        switch (action) {
            // Codes 0 and 1 run the original or pending text callback; 2 passes true to the
            // furigana transformer and any other code passes false.
            case 0:
                callback = owner.textCallbackOriginal;
                if (callback != null) {
                    callback.run();
                    return;
                }
                break;
            case 1:
                callback = owner.pendingTextCallback;
                if (callback != null) {
                    callback.run();
                }
                break;
            case 2:
                transformer = owner.furiganaData;
                if (transformer != null) {
                    transformer.transform(Boolean.TRUE);
                }
                break;
            default:
                transformer = owner.furiganaData;
                if (transformer != null) {
                    transformer.transform(Boolean.FALSE);
                }
        }
    }
}
