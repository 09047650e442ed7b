// Stands in for androidx.core.view.ViewPropertyAnimatorListener, the listener ViewPropertyAnimatorCompat (copied as
// ViewAnimatorWrapper) hands the view animator's start, end and cancel to, with the no-argument members the copied
// code calls.
package unnamed;

public interface AnimationCallbacks {
    void onStart();

    void onEnd();

    void onCancel();
}
