package unnamed;

/**
 * The highlight of a frozen frame's OCR boxes: the selection waiting to be applied, the view that
 * shows the boxes, the highlight to restore, and the refresh that applies a pending selection
 * while the controller is attached.
 */
public final class FrozenHighlightController {
    public HighlightView overlayView;
    public Object pendingSelection;
    public Integer savedHighlight;
    public boolean detached;
    public Runnable refresher;
}
