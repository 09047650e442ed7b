package unnamed;

/** Pinch zoom of an imported image: the zoom state, and the session that redraws with it. */
public final class ZoomController {
    public final PanZoomState state;
    public final ImageImportSession renderer;

    public ZoomController(ImageImportSession renderer) {
        this.state = new PanZoomState();
        this.renderer = renderer;
    }
}
