package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lorvirix.ui.OnlineTtsServiceActivity;
import com.lorvirix.ui.TranslationResultActivity;

/**
 * A back-press callback of the app, kind choosing what a press does with target: 1 hands the
 * callback to a Transformer, 2 ends the busy state of the voice service screen, 3 dismisses an
 * overlay popup, 4 dismisses an in-window progress dialog and 5 closes the result screen. Kind 4
 * also watches the host's lifecycle and dismisses the dialog when the host pauses.
 */
public final class Disposable extends OnBackPressedCallback implements LifecycleEventObserver {
    public final int kind;
    public final Object target;
    public boolean enabled;

    public Disposable(int kind, Object target, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    public Disposable(int kind, Object target) {
        this(kind, target, false);
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 1:
                ((Transformer) this.target).transform(this);
                return;
            case 2:
                ((OnlineTtsServiceActivity) this.target).setLoading(false);
                return;
            case 3:
                ((OverlayPopup) this.target).onDismiss(DismissReason.USER);
                return;
            case 4:
                ((DispatchTarget) this.target).dismiss(DismissReason.USER);
                return;
            case 6:
                // Closes the popup of the result fragment's panel; ShutdownBridge enables this
                // callback only while the popup shows.
                ((ResultsController) this.target).anchorHost.dismiss();
                return;
            default:
                TranslationResultActivity activity = (TranslationResultActivity) this.target;
                activity.applyTargetDisplay();
                activity.finish();
                return;
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (this.kind == 4 && event == Lifecycle.Event.ON_PAUSE) {
            ((DispatchTarget) this.target).dismiss(DismissReason.LIFECYCLE_PAUSE);
        }
    }

    public final void f(boolean enabled) {
        this.enabled = enabled;
        setEnabled(enabled);
    }

    public final void e() {
        remove();
    }

    public final void dispose() {
        remove();
    }
}
