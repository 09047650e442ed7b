// Stand-in for kotlin.jvm.functions.Function0 under another name the code uses (see ey0); it is a real Function0.
package unnamed;

public interface NullaryFunction<R> extends ey0<R> {
}
