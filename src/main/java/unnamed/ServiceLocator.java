package unnamed;

/**
 * The LorviRix Cloud objects of the process, made once from the application context that
 * LorviRixApplication stores in AppContextHolder.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public static final CloudSession cloudSession = new CloudSession(new AppSettings(AppContextHolder.context));
    public static final CloudKeyStore cloudKeyStore = new CloudKeyStore(cloudSession);
    public static final CooldownTracker cooldownTracker = new CooldownTracker();

    private ServiceLocator() {
    }
}
