/*
 * Receives emitted values and forwards each one to the owning fragment, according to the kind
 * fixed at construction. Kind 0 renders an overlay event on the fragment's content, kind 1 updates
 * the content's result coordinator, and any other kind recomputes the screen layout. Every branch
 * returns UnitResult.INSTANCE.
 */
package unnamed;

import com.lorvirix.ui.TranslationResultFragment;

/** Collector for TranslationResultFragment; kind selects which emitted value is handled. */
public final class TranslationResultCallback implements ValueCollector {
    public final int kind;
    public final TranslationResultFragment fragment;

    public TranslationResultCallback(TranslationResultFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object p, CoroutineContinuation continuation) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if a kind 0 collector receives anything other
                // than an OverlayEvent.
                OverlayEvent contentState =
                        (OverlayEvent) p;
                {
                    fragment.content.render(contentState);
                    return UnitResult.INSTANCE;
                }
            case 1:
                // Likewise, kind 1 requires a SettledBase value.
                SettledBase r = (SettledBase) p;
                {
                    fragment.content.resultCoordinator.update(r);
                    return UnitResult.INSTANCE;
                }
            case 2:
                {
                    // Kind 2 ignores the emitted value.
                    fragment.updateScreenLayout();
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    fragment.updateScreenLayout();
                    return UnitResult.INSTANCE;
                }
        }
    }
}
