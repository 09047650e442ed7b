package unnamed;

/**
 * A provider (javax.inject.Provider's shape): get returns the value it stands for. CameraListener
 * narrows it.
 */
public interface Listener2 {
    Object get();
}
