package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar implements LifecycleObserverCallback {
    public final BackPressDispatcher callback;
    public final HostActivity2 host;

    public BackCallbackRegistrar(BackPressDispatcher callback, HostActivity2 host) {
        super();
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final void onStateChanged(LifecycleHost source, LifecycleEvent event) {
        // The dispatcher is attached once the host is created. Other lifecycle events are ignored.
        // OnBackInvokedDispatcher exists only from API 33.
        if (event == LifecycleEvent.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = this.host.getOnBackInvokedDispatcher();
            this.callback.setInvokedDispatcher(onBackInvokedDispatcher);
        }
    }
}
