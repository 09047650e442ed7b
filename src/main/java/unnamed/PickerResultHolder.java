package unnamed;

/**
 * Holds the callback that waits for the answer of the audio source picker; ForwardingListener's
 * kind 27 takes it, clears it and completes it with the parsed pick.
 */
public final class PickerResultHolder {
    public Callback callback;
}
