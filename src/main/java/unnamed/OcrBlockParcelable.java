/*
 * Carries one recognised text block across a Parcel: its text, bounds, language, two float
 * offsets, and lists of lines and words. writeToParcel writes a header, then each value tagged
 * with a field id from 1 to 7, then closes the object that began at the saved position. CREATOR,
 * built from ParcelCreator2(23), turns a parcel back into this type.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class OcrBlockParcelable extends ParcelableBase {

   public final String text;
   public final Rect bounds;
   public final List lines;
   public final String language;
   public final float offsetX;
   public final float offsetY;
   public final List words;
   public static final Parcelable.Creator<OcrBlockParcelable> CREATOR = new ParcelCreator2(23);

   public OcrBlockParcelable(float offsetX, float offsetY, Rect bounds, String text, String language, ArrayList lines, ArrayList words) {
      super();
      this.text = text;
      this.bounds = bounds;
      this.lines = lines;
      this.language = language;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.words = words;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The returned position is kept so that finishObjectHeader can close this object after every
      // field has been written.
      int pos = ParcelWriter.beginObjectHeader(dest, 20293);
      ParcelWriter.writeString(dest, 1, this.text);
      ParcelWriter.writeParcelable(dest, 2, this.bounds, flags);
      ParcelWriter.writeTypedList(dest, 3, this.lines);
      ParcelWriter.writeString(dest, 4, this.language);
      // There is no float helper here, so each raw float is preceded by a header holding its field
      // id and the length 4, which is a float's size in bytes.
      ParcelWriter.writeHeader(dest, 5, 4);
      dest.writeFloat(this.offsetX);
      ParcelWriter.writeHeader(dest, 6, 4);
      dest.writeFloat(this.offsetY);
      ParcelWriter.writeTypedList(dest, 7, this.words);
      ParcelWriter.finishObjectHeader(dest, pos);
   }
}
