package unnamed;

/** One row of the add-service list and the option it adds. */
public final class ServiceOptionRow {
    public final ServiceBackend option;

    public ServiceOptionRow(ServiceBackend option) {
        this.option = option;
    }
}
