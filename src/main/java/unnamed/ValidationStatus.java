package unnamed;

/** The status a ValidationHolder reports. */
public enum ValidationStatus {
}
