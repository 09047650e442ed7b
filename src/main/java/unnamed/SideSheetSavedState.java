package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR;
    public final int state;

    static {
        CREATOR = new ParcelCreator(5);
    }

    public SideSheetSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Read order must match writeToParcel: superclass state first, then this int.
        this.state = in.readInt();
    }

    public SideSheetSavedState(SideSheetBehavior sideSheet) {
        // Starts from empty superclass state, so only the int is carried.
        super(AbsSavedState.EMPTY_STATE);
        this.state = sideSheet.h;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.state);
    }
}
