// Stands in for CameraX's Observable.Observer under the name TaggedMultiHolder's observable copy uses; it is a
// StateListener, the name ListenerRegistry registers.
package unnamed;

public interface StateObserver extends StateListener {
}
