/*
 * Carries an HttpException as a ModelListResult, exposed through the delegate field.
 */
package unnamed;

public final class SourceWrapper implements ModelListResult {

    public final HttpException delegate;

    public SourceWrapper(HttpException delegate) {
        this.delegate = delegate;
    }
}
