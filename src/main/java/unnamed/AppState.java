package unnamed;

/** Base of the app's states; Idle is the one without fields. */
public abstract class AppState {
}
