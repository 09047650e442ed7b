/*
 * Carries one block of recognised text as a Parcelable: its text, bounding Rect, lines, language
 * and word boxes. The second constructor adds an index, language tag, orientation and measured
 * font metrics; it copies the tag into language and gives an empty word-box list. writeToParcel
 * writes only the five fields set by the first constructor, as numbered entries 1 to 5 inside an
 * object header, so index, orientation and the metrics aren't written to the parcel.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class TextBlock extends ParcelableBase {
    public static final Parcelable.Creator<TextBlock> CREATOR = new ParcelCreator2(3);
    public final Rect bounds;
    public final List lines;
    public final List wordBoxes;
    public final String language;
    public final String text;

    public TextBlock(String str, Rect rect, List list, String str2, List list2) {
        this.text = str;
        this.bounds = rect;
        this.lines = list;
        this.language = str2;
        this.wordBoxes = list2;
    }

    // The OCR scene's block, as the frozen word picker maps it into view space: its group index,
    // language, orientation and the measured font size, character width and line height.
    public int index;
    public String languageTag;
    public Orientation orientation;
    public float fontSize;
    public float charWidth;
    public float lineHeight;

    public TextBlock(String text, Rect bounds, int index, String languageTag, List lines, Orientation orientation, float fontSize, float charWidth, float lineHeight) {
        // Delegates first, so language and languageTag hold the same string, and wordBoxes is the
        // immutable empty list.
        this(text, bounds, lines, languageTag, java.util.Collections.emptyList());
        this.index = index;
        this.languageTag = languageTag;
        this.orientation = orientation;
        this.fontSize = fontSize;
        this.charWidth = charWidth;
        this.lineHeight = lineHeight;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens an object header and keeps its position in e; every field write must come before
        // the matching finishObjectHeader call.
        int e = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.text);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, i);
        // Field ids 1 to 5 fix where each value sits in the parcel, so the reading side depends on
        // these numbers staying the same.
        ParcelWriter.writeTypedList(parcel, 3, this.lines);
        ParcelWriter.writeString(parcel, 4, this.language);
        ParcelWriter.writeTypedList(parcel, 5, this.wordBoxes);
        // Closes the object opened at e once all five fields are written.
        ParcelWriter.finishObjectHeader(parcel, e);
    }
}
