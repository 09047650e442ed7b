/*
 * Carries seven configuration fields across an Android Parcel, writing each under its own numbered
 * field id between a begin and a finish marker. Reading back goes through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcel extends ParcelableBase {

    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ParcelCreator2(7);

    public final int count;

    public final String label;

    public final String name;
    
    public final String type;

    public final String value;

    public final boolean enabled;

    public final boolean visible;

    public ConfigParcel(String name, String value, String type, boolean enabled, int count, String label, boolean visible) {

        this.name = name;

        this.value = value;

        this.type = type;

        this.label = label;

        this.count = count;

        this.enabled = enabled;

        this.visible = visible;
        
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        // The returned start position must be passed to finishObject, which closes the object;
        // every field write has to sit between the two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);

        // Field ids run 1 to 7 in the order name, value, type, enabled, count, label, visible,
        // which differs from the constructor's parameter order.
        ParcelWriter.writeString(parcel, 1, this.name);

        ParcelWriter.writeString(parcel, 2, this.value);

        ParcelWriter.writeString(parcel, 3, this.type);

        // Fixed-size fields get an explicit header with size 4 before their raw int; booleans are
        // stored as 1 or 0 in that int.
        ParcelWriter.writeHeader(parcel, 4, 4);

        parcel.writeInt(this.enabled ? 1 : 0);

        ParcelWriter.writeHeader(parcel, 5, 4);

        parcel.writeInt(this.count);

        ParcelWriter.writeString(parcel, 6, this.label);

        ParcelWriter.writeHeader(parcel, 7, 4);

        parcel.writeInt(this.visible ? 1 : 0);

        ParcelWriter.finishObject(parcel, start);
        
    }

}
