/*
 * Writes a type code and two parcelable results into a Parcel as fields 1 to 3 of one object
 * block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHolder extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableHolder> CREATOR = new ParcelableCreator(24);
   public final int type;
   public final ConnectionResult first;
   public final AccountAccessResponse second;

   public ParcelableHolder(int type, ConnectionResult first, AccountAccessResponse second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The position from beginObjectHeader is handed back to finishObjectHeader, so everything
      // written in between belongs to this object. Field 1 gets an explicit header of size 4
      // before its raw int.
      int headerStart = ParcelWriter.beginObjectHeader(dest, 20293);
      ParcelWriter.writeHeader(dest, 1, 4);
      dest.writeInt(this.type);
      ParcelWriter.writeParcelable(dest, 2, this.first, flags);
      ParcelWriter.writeParcelable(dest, 3, this.second, flags);
      ParcelWriter.finishObjectHeader(dest, headerStart);
   }
}
