// Stand-in for androidx.appcompat.R.styleable under the name the code uses: each array is appcompat's own.
package unnamed;

public final class Styleable {
    public static final int[] AppCompatTheme = androidx.appcompat.R.styleable.AppCompatTheme;
    public static final int[] AlertDialog = androidx.appcompat.R.styleable.AlertDialog;
    public static final int[] compoundButtonAttrs = androidx.appcompat.R.styleable.CompoundButton;
    public static final int[] textView = androidx.appcompat.R.styleable.AppCompatTextView;
    public static final int[] EDIT_TEXT_ATTRS = androidx.appcompat.R.styleable.AppCompatTextView;
}
