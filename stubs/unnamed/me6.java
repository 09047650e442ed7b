// Stand-in for play-services-basement's GmsClientSupervisor connection key (R8 name me6; b = package name).
package unnamed;

public final class me6 {
    public final String b;

    public me6(String packageName) {
        this.b = packageName;
    }

    @Override
    public final String toString() {
        return this.b;
    }
}
