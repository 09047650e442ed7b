package unnamed;

import android.view.View;

/**
 * The window that a screenshot crop is shown from; DelegatingActivityCallbacks hands its calls on to
 * the current one.
 */
public interface FlushChannel {
    void attachView(View view);

    /** attachView, under the name a bound method reference calls it. */
    default void send(View view) {
        attachView(view);
    }
}
