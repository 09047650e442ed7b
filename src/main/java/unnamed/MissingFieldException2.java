/*
 * Unsupported-operation exception carrying a TelemetryFeature; its message is "Missing " plus
 * String.valueOf(field), so a null field gives "Missing null".
 */
package unnamed;

public final class MissingFieldException2 extends UnsupportedOperationException {
    public final TelemetryFeature field;

    public MissingFieldException2(TelemetryFeature field) {
        this.field = field;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat((String.valueOf(field)));
    }
}
