// Stand-in for CameraX's Observable.Observer as the decompiled LiveDataObservable copy in TaggedMultiHolder names it (the observer an ObserverWrapper holds).
package unnamed;

public interface ValueObserver {
}
