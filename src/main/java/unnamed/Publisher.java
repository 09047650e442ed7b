package unnamed;

/**
 * Receives the error tracker's reports.
 */
public interface Publisher {
    void publish(Object report);
}
