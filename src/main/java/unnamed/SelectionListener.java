package unnamed;

/**
 * shouldSelect is consulted per item; setSelected reports the resulting state.
 */
public interface SelectionListener {
    boolean shouldSelect(ItemRef itemRef);

    void setSelected(ItemRef itemRef, boolean selected);
}
