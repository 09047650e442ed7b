/*
 * Value pair of a ThemeMode and a label, with equality, hashing and text form over both fields.
 */
package unnamed;

public final class ModeOption
{
    public final ThemeMode mode;
    public final String label;
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ModeOption) {
            final ModeOption modeOption = (ModeOption)o;
            // mode is compared by reference and label by equals, so a null label on this side
            // throws NullPointerException.
            if (this.mode == modeOption.mode && this.label.equals(modeOption.label)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Example: label hash 5 and mode hash 2 give 5 + 2 * 31 = 67.
        return this.label.hashCode() + this.mode.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ModeOption(mode=");
        sb.append(this.mode);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(')');
        return sb.toString();
    }
    
    public ModeOption(final ThemeMode mode, final String label) {
        this.mode = mode;
        this.label = label;
    }
}
