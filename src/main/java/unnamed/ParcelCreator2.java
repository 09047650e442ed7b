package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.List;

/**
 * One creator serves several safe-parcel classes, chosen by type; it reads the fields by the ids
 * their writeToParcel writes. createFromParcel and newArray use the same type-to-class mapping.
 */
public final class ParcelCreator2 implements Parcelable.Creator {
    public final int type;

    public ParcelCreator2(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (type) {
            case 3: {
                String text = null;
                Rect bounds = null;
                List lines = null;
                String language = null;
                List wordBoxes = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            bounds = (Rect) SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
                            break;
                        // The line and word lists hold TextLine objects, which are not parcelable:
                        // their fields are passed over.
                        case 3:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        case 4:
                            language = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TextBlock(text, bounds, lines, language, wordBoxes);
            }
            case 10: {
                int sessionId = 0;
                boolean enabled = false;
                boolean hidden = false;
                int priority = 0;
                int timeoutMs = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            sessionId = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            enabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            hidden = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            priority = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            timeoutMs = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagsParcelable(sessionId, enabled, hidden, priority, timeoutMs);
            }
            default:
                parcel.setDataPosition(end);
                return null;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 3:
                return new TextBlock[size];
            case 10:
                return new FlagsParcelable[size];
            default:
                return new Object[size];
        }
    }
}
