// Stand-in for kotlinx.serialization's SerialKind (a sealed Kotlin class that Java copies cannot extend)
// under its shrunk name: the copied kind singletons (DefaultSingletons) extend it.
package unnamed;

public abstract class Kind {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
