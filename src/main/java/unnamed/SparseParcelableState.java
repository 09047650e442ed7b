/*
 * Saved state that carries a SparseArray of Parcelables through a Parcel. writeToParcel writes the
 * count, the key array and the value array after the parent's data, and the Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableState extends BaseSavedState {

    public static final Parcelable.Creator<SparseParcelableState> CREATOR = new ParcelCreator(2);

    public SparseArray<Parcelable> parcelables;

    /**
     * Pairs keys[i] with values[i]; since writeToParcel emits keys in the ascending order keyAt
     * gives, each append lands at the end.
     */
    public SparseParcelableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        int[] iArr = new int[readInt];
        parcel.readIntArray(iArr);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        SparseArray<Parcelable> sparseArray3 = new SparseArray<>(readInt);
        for (int i = 0; i < readInt; i++) {
            sparseArray3.append(iArr[i], readParcelableArray[i]);
        }
        this.parcelables = sparseArray3;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        SparseArray<Parcelable> sparseArray = this.parcelables;
        // A null array, as left by the Parcelable constructor, is written as count 0 with empty
        // arrays and reads back as an empty SparseArray.
        int size = sparseArray != null ? sparseArray.size() : 0;
        out.writeInt(size);
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            SparseArray<Parcelable> sparseArray2 = this.parcelables;
            iArr[i] = sparseArray2 != null ? sparseArray2.keyAt(i) : 0;
            SparseArray<Parcelable> sparseArray3 = this.parcelables;
            parcelableArr[i] = sparseArray3 != null ? sparseArray3.valueAt(i) : null;
        }
        out.writeIntArray(iArr);
        out.writeParcelableArray(parcelableArr, flags);
    }

    public SparseParcelableState(Parcelable parcelable) {
        super(parcelable);
    }
}
