package unnamed;

/** An OCR pack that comes in variants of one recognizer; the preferred one is offered first. */
public interface PackVariant extends Collapsible {
    boolean isPreferred();
}
