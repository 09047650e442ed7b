package unnamed;

/** Whether the errors of a translation service (by id) are followed. */
public interface ServicePredicate {
    Boolean apply(String service);
}
