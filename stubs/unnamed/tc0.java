// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (R8 name tc0): the type of the always-null marker argument.
package unnamed;

public final class tc0 {
    private tc0() {
    }
}
