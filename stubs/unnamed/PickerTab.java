// Stand-in for androidx.activity's PickVisualMedia.DefaultTab (activity 1.10+; 1.6 has none) under the name the code uses.
package unnamed;

public final class PickerTab {
    public static final PickerTab DEFAULT = new PickerTab();
}
