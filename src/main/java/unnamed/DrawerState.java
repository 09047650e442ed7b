package unnamed;

/** The shared drawer of the blurred frames, as the shadow frame cache holds it. */
public interface DrawerState {
}
