/*
 * Runtime exception that carries the scene component it was raised for; constructing it with a
 * null scene throws a NullPointerException.
 */
package unnamed;

public final class LookupSceneException extends RuntimeException {

    public final ComponentOwner scene;

    public LookupSceneException(ComponentOwner scene, String message) {
        super(message);
        scene.getClass();
        this.scene = scene;
    }
}
