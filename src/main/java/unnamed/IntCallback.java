package unnamed;

/** Receives an int posted to the main thread. */
public interface IntCallback {
    void onValue(int value);
}
