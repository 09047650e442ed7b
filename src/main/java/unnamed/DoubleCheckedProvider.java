/*
 * Forwards get to the volatile delegate, so other threads see its latest value.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public final class DoubleCheckedProvider implements Provider {
    public CaptureLifecycleHelper lock;
    public volatile Provider delegate;

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
