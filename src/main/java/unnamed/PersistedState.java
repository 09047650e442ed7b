/*
 * Saved view state that adds one enabled flag to the base saved state. It stores the flag as an
 * int, 1 for true and 0 for false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PersistedState extends BaseSavedState {
    public boolean enabled;
    public static final Parcelable.Creator<PersistedState> CREATOR =
            new ParcelCreator(3);

    public PersistedState(Parcel p, ClassLoader loader) {
        super(p, loader);
        // If no loader was supplied, fall back to this class's loader.
        if (loader == null) loader = PersistedState.class.getClassLoader();
        // Read after super has consumed its own fields, matching the write order in writeToParcel.
        // Any value other than 1 reads as false.
        this.enabled = p.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Must come after super.writeToParcel so the constructor reads the fields back in the same
        // order.
        out.writeInt(this.enabled ? 1 : 0);
    }

    public PersistedState(Parcelable source) {
        super(source);
    }
}
