package unnamed;

/** Writes an edited card back; the callback runs once the card is written. */
public interface CardWriter {
    void update(LensActionContext card, ey0 onDone);
}
