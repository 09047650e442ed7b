package unnamed;

/** How a detached window is shown: ICON is the edge icon it becomes when dropped on a side. */
public enum WindowStyle {
    ICON
}
