/*
 * Tracks one subscription's membership in a group, along with its active and enabled flags. detach
 * removes it from the group's set and from the target's pending and enabled queues. If this was
 * the target's active subscription, detach also clears that slot, then asks the target to update.
 * setActive and setEnabled also trigger an update, but only when the active flag actually changes.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class Subscription {
    public final SubscriptionOwner owner;
    public boolean active;
    public final SubscriptionConfig settings;
    /**
     * Null when detached; detach returns early and setActive skips the update while it is null.
     */
    public Finishable group;
    public boolean enabled;

    public Subscription(SubscriptionConfig settings, SubscriptionOwner owner) {
        // Starts active as the settings say; enabled always starts true.
        boolean initiallyActive = settings.enabled;
        this.owner = owner;
        this.active = initiallyActive;
        this.settings = settings;
        this.enabled = true;
    }

    public final void detach() {
        Finishable group = this.group;
        if (group == null) {
            return;
        }
        // Only a successful removal continues, so detaching twice has no effect the second time.
        if (((LinkedHashSet) group.subscriptions).remove(this)) {
            DispatchTarget target = (DispatchTarget) group.target;
            target.getClass();
            if (this == target.activeSubscription) {
                // When this is the active subscription and the target's state is -1, its settings
                // are cancelled before the slot is cleared.
                if (target.activeState == -1) {
                    this.settings.cancel();
                }
                target.activeSubscription = null;
                target.activeState = 0;
                target.activeCallback = null;
            }
            TaskQueue2 taskQueue2 = (TaskQueue2) target.pendingSubscriptions;
            taskQueue2.remove(this);
            ((TaskQueue2) target.enabledSubscriptions).remove(this);
            this.group = null;
            target.update();
        }
    }

    public final void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            Finishable group = this.group;
            DispatchTarget target = group != null ? (DispatchTarget) group.target : null;
            if (target != null) {
                target.update();
            }
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Active only when both the local enabled flag and the settings' enabled flag are true;
        // for example, disabled settings keep it inactive even after setEnabled(true).
        setActive(enabled && this.settings.enabled);
    }
}
