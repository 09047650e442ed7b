package unnamed;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    public final int kind;
    public final Object receiver;

    public ClearClickListener(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        // Kind 3: the close button of the results panel closes the host's overlay.
        ((ResultsController) this.receiver).host.dismiss();
    }
}
