package unnamed;

/**
 * One item of a picker list, handed to the list's pick callback when its row is tapped.
 */
public final class PickerItem {
}
