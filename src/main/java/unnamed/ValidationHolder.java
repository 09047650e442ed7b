package unnamed;

/** The current validation, as ValidationRegistry's state holds it: its status (null while none ran). */
public final class ValidationHolder {
    public final ValidationStatus status;

    public ValidationHolder(ValidationStatus status) {
        this.status = status;
    }
}
