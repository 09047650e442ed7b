// Stands in for CameraX's Observable.Observer under the name ResultLauncher's observable copy uses (the observer
// it registers with an executor); ValueObserver is the name TaggedMultiHolder's copy casts it to.
package unnamed;

public interface StateListener extends ValueObserver {
    void onNewData(Object value);

    void onError(Throwable t);
}
