package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorvirix.ui.TranslationServicesActivity;

import kotlin.Unit;

/**
 * Merged no-argument callbacks of a word panel's ResultDelegate (context, host), by kind. Kind 1
 * is the "open services" button of the panel's no-LLM dialog: the translation services screen
 * opens on the panel's display. Kind 0 is the done callback handed to the panel's lookup
 * callbacks; nothing shows its work.
 */
public final class DelegateCallback implements Supplier {
    public final ResultDelegate delegate;
    public final int kind;

    public DelegateCallback(ResultDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            Context context = (Context) this.delegate.context;
            ViewHostDelegate host = (ViewHostDelegate) this.delegate.state;
            Intent intent = new Intent(context, TranslationServicesActivity.class);
            TranslationServicesLauncher.startActivityOnDisplay(context, intent, host.getOffset());
        }
        return Unit.INSTANCE;
    }
}
