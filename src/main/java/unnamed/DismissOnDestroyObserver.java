package unnamed;

public final class DismissOnDestroyObserver implements LifecycleCallbacks {
    public final DismissibleDialog dialog;

    public DismissOnDestroyObserver(DismissibleDialog dismissibleDialog) {
        this.dialog = dismissibleDialog;
    }

    /**
     * Dismisses the dialog whenever the observed host is destroyed.
     */
    @Override
    public final void onDestroy(LifecycleHost lifecycleHost) {
        this.dialog.dismiss();
    }
}
