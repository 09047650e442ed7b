/*
 * Keeps an ObservableData observer active only while its lifecycle owner is at STARTED or later.
 * Every lifecycle event recomputes the active flag. Once the owner reaches DESTROYED, the observer
 * is removed from the data, and onDetach unregisters this object from the owner's lifecycle.
 */
package unnamed;

public final class OwnerBoundObserver extends ActivatableBase implements LifecycleChangeObserver {
    public final ObservableData owner;
    public final LifecycleHolder lifecycleOwner;

    public OwnerBoundObserver(ObservableData data, LifecycleHolder lifecycleOwner, Consumer2 consumer2) {
        super(data, consumer2);
        this.owner = data;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onDetach() {
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleHolder source, LifecycleEvent event) {
        LifecycleState currentState = this.lifecycleOwner.getLifecycle().currentState;
        if (currentState == LifecycleState.DESTROYED) {
            this.owner.removeObserver(this.observer);
            return;
        }
        // Repeat until the state stops changing while the active flag is updated
        LifecycleState lifecycleState = null;
        while (lifecycleState != currentState) {
            // The state is re-read after each setActive call, and the loop ends when two reads
            // agree, so a change made meanwhile is applied before returning.
            setActive(isReady());
            lifecycleState = currentState;
            currentState = this.lifecycleOwner.getLifecycle().currentState;
        }
    }

    @Override
    public final boolean handleEvent(LifecycleHolder other) {
        // Matches by identity, not by equals.
        return this.lifecycleOwner == other;
    }

    @Override
    public final boolean isReady() {
        // Relies on enum declaration order: STARTED and every state declared after it count as
        // ready.
        return this.lifecycleOwner.getLifecycle().currentState.compareTo(LifecycleState.STARTED) >= 0;
    }
}
