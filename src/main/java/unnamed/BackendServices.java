package unnamed;

/** ServiceNotifications' shared instance under the name the backend settings read it. */
public final class BackendServices {
    public static final ServiceNotifications DEFAULT = ServiceNotifications.INSTANCE;
}
