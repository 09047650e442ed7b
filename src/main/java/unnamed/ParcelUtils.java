package unnamed;

import android.os.Parcel;

public abstract class ParcelUtils {
    static {
        ParcelUtils.class.getClassLoader();
    }

    public static void writeBinder(Parcel parcel, BinderHolder binderHolder) {
        if (binderHolder != null) {
            // A null holder is written as a null binder instead of calling asBinder.
            parcel.writeStrongBinder(binderHolder.asBinder());
        } else {
            parcel.writeStrongBinder(null);
        }
    }
}
