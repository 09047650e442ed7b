package unnamed;

public interface ResultListener2 {
    /**
     * Receives one untyped result, which implementations cast themselves.
     */
    void onResult(Object p0);
}
