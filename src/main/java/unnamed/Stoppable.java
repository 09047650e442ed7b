package unnamed;

/** Something a posted task stops. */
public interface Stoppable {
    void stop();
}
