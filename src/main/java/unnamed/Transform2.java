/*
 * A single-method function that turns one IN value into an OUT value.
 */
package unnamed;

public interface Transform2<IN, OUT> {
    OUT apply(IN input);
}
