/*
 * A CallResult that carries an HttpException, stored as given.
 */
package unnamed;

public final class ValueWrapper2 implements CallResult {
    public final HttpException exception;

    public ValueWrapper2(HttpException exception) {
        this.exception = exception;
    }
}
