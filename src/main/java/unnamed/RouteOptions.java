/*
 * Parcelable route made of steps, start and end points, a name, a weight, a label and a reversed
 * flag. CREATOR is ParcelCreator2 variant 1, which reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteOptions extends ParcelableBase {
	public static final Parcelable.Creator<RouteOptions> CREATOR = new ParcelCreator2(1);

	public final ParcelableTokenSpan[] steps;
	
	public final RoutePoint start;
	
	public final RoutePoint end;
	
	public final String name;
	
	public final float weight;
	
	public final String label;
	
	public final boolean reversed;

	public RouteOptions(ParcelableTokenSpan[] steps, RoutePoint start, RoutePoint end, String name, float weight, String label, boolean reversed) {
		this.steps = steps;
		this.start = start;
		this.end = end;
		this.name = name;
		this.weight = weight;
		this.label = label;
		this.reversed = reversed;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Every field is written under its own id from 2 to 8 between beginObject and endObject,
		// so a reader must use the same ids.
		int header = ParcelWriter.beginObject(parcel, 20293);
		ParcelWriter.writeArray(parcel, 2, this.steps, flags);
		ParcelWriter.writeParcelable(parcel, 3, this.start, flags);
		ParcelWriter.writeParcelable(parcel, 4, this.end, flags);
		ParcelWriter.writeString(parcel, 5, this.name);
		// Primitive fields get an explicit header with size 4 followed by the raw value.
		ParcelWriter.writeHeader(parcel, 6, 4);
		parcel.writeFloat(this.weight);
		ParcelWriter.writeString(parcel, 7, this.label);
		ParcelWriter.writeHeader(parcel, 8, 4);
		// The boolean is written as int 1 for true and 0 for false.
		parcel.writeInt(this.reversed ? 1 : 0);
		ParcelWriter.endObject(parcel, header);
	}
}
