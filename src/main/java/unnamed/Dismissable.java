package unnamed;

import android.content.Intent;

import com.lorvirix.ui.TranslationServicesActivity;

import kotlin.Unit;

/**
 * Merged no-argument callbacks of the capture pill picked by kind. Kind 4 refits the sheet when
 * the words section was updated. Kind 21 opens the translation
 * services screen on the pill's display (the no-LLM dialog's button). Kind 23 is what
 * TranslationResultHandler's launcher runs after a result is shown; nothing shows work for it.
 */
public final class Dismissable implements Supplier {
    public final Object owner;
    public final int kind;

    public Dismissable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                // The words section changed size.
                ((CapturePillController) this.owner).recalcHeight();
                return Unit.INSTANCE;
            case 21: {
                CapturePillController pill = (CapturePillController) this.owner;
                TranslationServicesLauncher.startActivityOnDisplay(pill.context,
                        new Intent(pill.context.getApplicationContext(), TranslationServicesActivity.class), pill.displayId);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }

    public final void dismiss() {
        invoke();
    }
}
