/*
 * Saved state that carries one extra Parcelable after its superclass's data. The reading
 * constructor and writeToParcel handle it in the same order, so the superclass part must come
 * first both ways.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSavedState extends g {
    public static final Parcelable.Creator<ParcelableSavedState> CREATOR;
    public Parcelable wrappedState;

    static {
        CREATOR = new ParcelCreator(4);
    }

    public ParcelableSavedState(Parcelable superState) {
        super(superState);
    }

    public ParcelableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        ClassLoader classLoader = loader;
        // A null loader falls back to the loader of wq2.
        if (loader == null) {
            classLoader = wq2.class.getClassLoader();
        }

        this.wrappedState = source.readParcelable(classLoader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.wrappedState, 0);
    }
}
