/*
 * invoke forwards to transform and casts its result to R without a check.
 */
package unnamed;

public interface Transformer<P, R> extends CardSourceResult, ClickAction2<P, R> {
    Object transform(Object obj);

    default R invoke(P obj) {
        return (R) transform(obj);
    }
}
