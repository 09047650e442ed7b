/*
 * Base for transitions: subclasses must supply start and cancel, may override the no-op onPrepare
 * and prepareTransition hooks, and share isStarted and isCanceled flags.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class TransitionSpec {
    public boolean isCanceled;
    public boolean isStarted;

    public void onPrepare(ViewGroup group) {
    }

    public void prepareTransition(TransitionEvent event, ViewGroup group) {
    }

    public abstract void start(ViewGroup viewGroup);

    public abstract void cancel(ViewGroup viewGroup);
}
