// Stands in for CameraX's use-case attach state (camera-core, not served).
package unnamed;

public final class UseCaseState {
    public boolean active;
    public boolean pinned;
}
