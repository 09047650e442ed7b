/*
 * Wraps a single ey0 delegate and runs it according to an integer selector fixed at construction.
 * It returns tp3.a for every selector except 2, which passes the delegate's result through as a
 * list. Some selectors add behaviour around the call: selector 4 may skip the delegate depending
 * on a stored preference, and selector 6 refreshes live overlays afterwards.
 */
package unnamed;

import com.lorvirix.CaptureService;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ConditionalTask implements ey0 {
    public final int selector;
    public final ey0 delegate;

    public ConditionalTask(int selector, ey0 delegate) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public final Object a() {
        Object result;
        // Selectors 0, 1, 3, 5 and any unlisted value behave the same way: they call the delegate,
        // discard its result and return tp3.a.
        switch (this.selector) {
            case 0:
                this.delegate.a();
                result = tp3.a;
                break;
            case 1:
                this.delegate.a();
                result = tp3.a;
                break;
            case 2:
                List list;
                try {
                    list = (List) this.delegate.a();
                } catch (Exception e) {
                    // The delegate may throw the checked SSLPeerUnverifiedException without declaring it.
                    if (!(e instanceof SSLPeerUnverifiedException)) {
                        throw e;
                    }
                    // A peer-verification failure is swallowed and replaced by lp0.a; any other
                    // exception propagates unchanged.
                    list = lp0.a;
                }

                result = list;
                break;
            case 3:
                this.delegate.a();
                result = tp3.a;
                break;
            case 4:
                CaptureService service = CaptureService.instance;
                boolean refresh;
                if (service != null) {
                    // Without a running service the preference cannot be read, so the delegate
                    // runs by default; the stored flag also defaults to true when it was never
                    // written.
                    refresh = new AppPreferences(service).prefs.getBoolean("touches_refresh_translation", true);
                } else {
                    refresh = true;
                }

                if (refresh) {
                    this.delegate.a();
                }

                result = tp3.a;
                break;
            case 5:
                this.delegate.a();
                result = tp3.a;
                break;
            case 6:
                this.delegate.a();
                // The overlay refresh happens only after the delegate has returned, and only while
                // a service instance exists.
                CaptureService activeService = CaptureService.instance;
                if (activeService != null) {
                    activeService.refreshLiveOverlays();
                }

                result = tp3.a;
                break;
            default:
                this.delegate.a();
                result = tp3.a;
        }

        return result;
    }
}
