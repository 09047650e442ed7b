package unnamed;

/** An OCR engine option (Collapsible) under the name some callers use. */
public interface PageMetrics extends Collapsible {
}
