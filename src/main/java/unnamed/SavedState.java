/*
 * Saved view state that appends a count and an enabled flag after the superclass state; the parcel
 * constructor reads them in the order writeToParcel writes them, the boolean as 1 or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(6);
    public int count;
    public boolean enabled;

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.count = source.readInt();
        this.enabled = source.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.count);
        dest.writeInt(this.enabled ? 1 : 0);
    }

    /**
     * Only the superclass state is set here; count and enabled keep their defaults.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
