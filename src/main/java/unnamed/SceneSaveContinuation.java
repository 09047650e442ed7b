/*
 * Suspended state for MlKitPreloader.downloadModel: it keeps the scene, text, path and deck across
 * suspension, and on resume stores the result, sets the label's sign bit and calls downloadModel
 * again with itself.
 */
package unnamed;

public final class SceneSaveContinuation extends a90 {

    public SceneProto scene;
    public String text;
    public String path;
    public DeckEntry deck;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MlKitPreloader.downloadModel(null, null, null, this);
    }

    public SceneSaveContinuation(ResumeTarget continuation) {
        super(continuation);
    }
}
