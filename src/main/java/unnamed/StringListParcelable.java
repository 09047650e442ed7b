/*
 * Parcelable carrying an optional list of strings and a label; writeToParcel wraps both in one
 * header block, with the list as field 1 and the label as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListParcelable extends ParcelableBase {
   public static final Parcelable.Creator<StringListParcelable> CREATOR = new ParcelableCreator(22);
   public final List items;
   public final String label;


   public StringListParcelable(String label, ArrayList items) {
      this.items = items;
      this.label = label;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginHeader(parcel, 20293);
      List items = this.items;
      // A null list writes nothing for field 1, not even an empty header.
      if(items != null) {
         int listHeader = ParcelWriter.beginHeader(parcel, 1);
         parcel.writeStringList(items);
         ParcelWriter.finishHeader(parcel, listHeader);
      }

      ParcelWriter.writeString(parcel, 2, this.label);
      // The outer block is closed only after both fields are written, so the header spans the
      // whole object.
      ParcelWriter.finishHeader(parcel, header);
   }
}
