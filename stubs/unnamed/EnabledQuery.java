// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses: asks whether a download row is enabled.
package unnamed;

public interface EnabledQuery extends ey0<Boolean> {
}
