/*
 * Saves and restores five bottom-sheet settings through a Parcel: one constructor takes them from
 * a live BottomSheetBehavior, writeToParcel appends them after the superclass state, and the
 * Parcel constructor reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetState extends g {
    public static final Parcelable.Creator<BottomSheetState> CREATOR = new SavedStateCreator(1);
    public final int peekHeight;
    public final int expandedOffset;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    public BottomSheetState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must follow the exact order in which writeToParcel writes, or values land in the
        // wrong fields.
        this.peekHeight = parcel.readInt();
        this.expandedOffset = parcel.readInt();
        // Booleans travel as ints, and only 1 reads back as true.
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.expandedOffset);
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }

    public BottomSheetState(BottomSheetBehavior bottomSheetBehavior) {
        // The empty base state carries no parent view state, so only the five values copied below
        // are saved.
        super(AbsSavedState.EMPTY_STATE);
        this.peekHeight = bottomSheetBehavior.P;
        this.expandedOffset = bottomSheetBehavior.f;
        this.fitToContents = bottomSheetBehavior.b;
        this.hideable = bottomSheetBehavior.J;
        this.skipCollapsed = bottomSheetBehavior.K;
    }
}
