package unnamed;

/**
 * The translation failed; message says why (the results panel shows it as an error).
 */
public final class SceneNavigation implements OverlayEvent {
    public final String message;

    public SceneNavigation(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SceneNavigation && Intrinsics.areEqual(this.message, ((SceneNavigation) obj).message));
    }

    @Override
    public final int hashCode() {
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "SceneNavigation(message=" + this.message + ")";
    }
}
