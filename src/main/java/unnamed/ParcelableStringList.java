/*
 * Parcelable pair of a label and a list of strings. writeToParcel stores the label as field 1 and
 * the list as field 2, between a header begun before them and finished at the position beginHeader
 * returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableStringList extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableStringList> CREATOR = new ParcelCreator2(25);
    public final String label;
    public final List items;

    public ParcelableStringList(String str, ArrayList arrayList) {
        this.label = str;
        this.items = arrayList;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.label);
        ParcelWriter.writeStringList(dest, 2, this.items);
        // finishHeader runs after the last field, so the header spans everything written since
        // beginHeader.
        ParcelWriter.finishHeader(dest, pos);
    }
}
