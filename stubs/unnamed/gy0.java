// Stand-in for kotlin.jvm.functions.Function1 (R8 name gy0, c = invoke); a gy0 is a real Function1 (see ClickAction2).
// Implementers define c or transform; each default hands on to the other.
package unnamed;

public interface gy0<P, R> extends Transformer<P, R> {
    default Object transform(Object obj) {
        return c((P) obj);
    }
}
