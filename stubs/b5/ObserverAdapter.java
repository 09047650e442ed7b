// Stand-in for kotlin.jvm.internal.FunctionAdapter under the name the code imports: the marker that a
// SAM-converted Kotlin lambda (here a LiveData Observer) carries; nothing reads its function delegate.
package b5;

public interface ObserverAdapter {
}
