package unnamed;

import kotlin.Unit;

/**
 * Merged no-argument lambdas of MagnifierController; the case id picks the body. Cases 1 and 2
 * are handed to WordLookupView fields that nothing reads, so they do nothing.
 */
public final class Callback2 implements Supplier {
    public final int caseId;
    public final Object owner;

    public Callback2(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        MagnifierController magnifier = (MagnifierController) this.owner;
        switch (this.caseId) {
            case 3:
                // The window's insets changed: place the lens again inside them.
                magnifier.updateLensPosition();
                break;
            case 4:
            case 5:
            case 6:
                // A touch outside, a back key or a tap on a closing lens.
                magnifier.dismiss();
                break;
            case 7: {
                // An opened card of the lens's definitions list (WordLookupView.onDefinitionTap): the
                // card callback the word popup set opens the word's page.
                kotlin.jvm.functions.Function1 open = magnifier.cardCallback;
                if (open != null) {
                    WordLookupView view = magnifier.lensView;
                    LookupResult shown = view != null ? view.pendingContent : null;
                    open.invoke(shown != null ? shown.entry : null);
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
