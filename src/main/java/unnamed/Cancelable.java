package unnamed;

/** Something a posted task cancels. */
public interface Cancelable {
    void cancel();
}
