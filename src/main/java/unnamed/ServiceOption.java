package unnamed;

/**
 * One online translation service (ServiceBackend) under the member names ServiceItem gives it:
 * getDisplayName for displayName, getIcon for getConfig.
 */
public interface ServiceOption extends ServiceBackend {
    String getDisplayName(HostActivity host);

    ServiceAccountRequirement getIcon();

    @Override
    default String displayName(HostActivity host) {
        return getDisplayName(host);
    }

    @Override
    default ServiceAccountRequirement getConfig() {
        return getIcon();
    }
}
