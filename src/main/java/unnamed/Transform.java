/*
 * Single-method function that maps one untyped input to one untyped output.
 */
package unnamed;

public interface Transform {
    Object apply(Object input);
}
