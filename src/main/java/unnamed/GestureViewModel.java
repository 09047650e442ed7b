package unnamed;

/**
 * The icon gesture screen's view model (RepositoryViewModel) as the gesture option rows call it.
 */
public interface GestureViewModel {
    void setDragAction(DragActionValues action);

    void setHoldAction(HoldActionValues action);

    void setTapAction(TapActionValues action);
}
