package unnamed;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

/**
 * The overlay notices that the window host of a capture path shows, by display id, each a
 * NotificationEntry with the panel that shows it.
 */
public final class OverlayService {
    public static final WeakHashMap BY_HOST = new WeakHashMap();

    public final LinkedHashMap notifications = new LinkedHashMap();

    /** The notices of host, made on first use. */
    public static synchronized OverlayService of(OverlayHost3 host) {
        OverlayService service = (OverlayService) BY_HOST.get(host);
        if (service == null) {
            service = new OverlayService();
            BY_HOST.put(host, service);
        }
        return service;
    }
}
