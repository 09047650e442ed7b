/*
 * Saves one checked flag alongside a View's superclass state so the flag survives parcelling and
 * restoration.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckableSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<CheckableSavedState> CREATOR = new SavedStateCreator(1);
   public boolean checked;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      // Written as one byte after the parent's data; the Parcel constructor reads it back in the
      // same order, and any nonzero byte means true.
      parcel.writeByte((byte) (this.checked ? 1 : 0));
   }

   public CheckableSavedState(Parcel source) {
      super(source);
      this.checked = source.readByte() != 0;
   }

   /**
    * Used when saving state: checked starts false until the caller sets it.
    */
   public CheckableSavedState(Parcelable superState) {
      super(superState);
   }
}
