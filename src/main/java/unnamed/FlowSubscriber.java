/*
 * Back-press handler that, when built, wraps a ForwardingListener for the given owner in a
 * Finishable, binds that Finishable to itself and keeps it. Changes to the enabled flag are
 * ignored.
 */
package unnamed;

public final class FlowSubscriber extends BackPressHandler {
    public final Finishable subscriber;

    public FlowSubscriber(OwnerHolder owner) {
        Finishable timeoutForceWithPlaceholderStartWith2 = new Finishable(new ForwardingListener(15, owner));
        timeoutForceWithPlaceholderStartWith2.bind(this);
        this.subscriber = timeoutForceWithPlaceholderStartWith2;
    }

    @Override
    public final void onEnabledChanged(boolean isEnabled) {
    }
}
