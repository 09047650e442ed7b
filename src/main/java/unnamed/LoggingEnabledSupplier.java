package unnamed;

/**
 * Says whether the OCR pipeline writes its change-gate trace lines; get() gives a Boolean.
 */
public interface LoggingEnabledSupplier extends ValueSupplier {
}
