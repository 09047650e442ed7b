package unnamed;

/** A frozen review panel's action under the name the panel uses; CameraActionTask does the work. */
public final class PanelAction extends CameraActionTask {
    public PanelAction(FrozenReviewPanel panel, int action) {
        super(panel, action);
    }
}
