/*
 * One Parcelable creator serving seven saved-state types, picked by type: 0 to 5 each map to a
 * specific class, and any other value maps to DefaultSavedState. Both createFromParcel variants
 * and newArray switch on the same type, so one instance always creates and allocates the same kind
 * of object. Type 0 carries no data of its own and yields the shared BaseSaveState.EMPTY_STATE.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator
    implements Parcelable.ClassLoaderCreator
{
  public final int type;

  public ParcelCreator(int type) {

    this.type = type;
  }

  public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
    switch (type) {
      case 0:
        {
          AbsSaveState absSaveState = BaseSaveState.EMPTY_STATE;
          // Type 0 expects the parcel to hold only a null nested parcelable; a non-null one goes
          // to throwIllegalState with "superState must be null".
          Parcelable parcelable = parcel.readParcelable(classLoader);
          if (parcelable == null) return absSaveState;
          else {
            OperationHelper.throwIllegalState("superState must be null");
            return null;
          }
        }
      case 1:
        return new BottomSheetState(parcel, classLoader);
      case 2:
        return new SparseParcelableState(parcel, classLoader);
      case 3:
        return new PersistedState(parcel, classLoader);
      case 4:
        return new ParcelableSavedState(parcel, classLoader);
      case 5:
        return new SideSheetSavedState(parcel, classLoader);
      // The default branch also covers negative values and values above 5.
      default:
        return new DefaultSavedState(parcel, classLoader);
    }
  }

  /**
   * Returns an array of the class that the same type creates, so created objects can be stored in
   * it.
   */
  public final Object[] newArray(int size) {
    switch (type) {
      case 0:
        return new BaseSaveState[size];
      case 1:
        return new BottomSheetState[size];
      case 2:
        return new SparseParcelableState[size];
      case 3:
        return new PersistedState[size];
      case 4:
        return new ParcelableSavedState[size];
      case 5:
        return new SideSheetSavedState[size];
      default:
        return new DefaultSavedState[size];
    }
  }

  /**
   * Same mapping as the class-loader overload, but null is passed as the loader both for the
   * nested read and to every constructor.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return switch (type) {
      case 0 -> {
        AbsSaveState absSaveState = null;
        if (parcel.readParcelable(null) == null) {
          absSaveState = BaseSaveState.EMPTY_STATE;
        } else {
          OperationHelper.throwIllegalState("superState must be null");
        }
        yield absSaveState;
      }
      case 1 -> new BottomSheetState(parcel, null);
      case 2 -> new SparseParcelableState(parcel, null);
      case 3 -> new PersistedState(parcel, null);
      case 4 -> new ParcelableSavedState(parcel, null);
      case 5 -> new SideSheetSavedState(parcel, null);
      default -> new DefaultSavedState(parcel, null);
    };
  }
}
