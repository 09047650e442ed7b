// Stand-in for kotlin.jvm.functions.Function1 under the name the code uses; it is a Transformer (a real Function1).
package unnamed;

public interface UnaryFunction<P, R> extends Transformer<P, R> {
}
