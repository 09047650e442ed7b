// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses; a Thunk is a Supplier, so a real Function0.
package unnamed;

public interface Thunk<R> extends Supplier<R> {
}
