package unnamed;

/** ServiceNotifications' shared instance under the name the service list reads it. */
public final class ServiceRefresh {
    public static final ServiceNotifications ALL = ServiceNotifications.INSTANCE;
}
