// Stands in for the members JobOwner (a copy of kotlinx.coroutines.JobNode) overrides under R8 names:
// a = isActive, b = dispose, d = getList (kotlinx.coroutines.Incomplete / DisposableHandle).
package unnamed;

public interface ga1 {
    boolean a();

    void b();

    h02 d();
}
