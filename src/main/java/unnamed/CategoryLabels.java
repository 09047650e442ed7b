/*
 * Maps each Category2 constant to a label string by its ordinal, with one case for each ordinal
 * from 0 to 25 and a default branch for any other ordinal.
 */
package unnamed;

public abstract class CategoryLabels {

    public static String labelFor(Category2 category) {
        // Switching on ordinal() ties each label to declaration order, so reordering or inserting
        // Category2 constants changes which label is returned. A null category throws
        // NullPointerException here.
        switch (category.ordinal()) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
            // Ordinals 2 and 3 fall through to one shared return.
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return "";
            case 6:
                return "";
            case 7:
                return "";
            case 8:
                return "";
            case 9:
                return "";
            case 10:
                return "";
            case 11:
                return "";
            case 12:
                return "";
            case 13:
                return "";
            case 14:
                return "";
            case 15:
                return "";
            case 16:
                return "";
            case 17:
                return "";
            case 18:
                return "";
            case 19:
                return "";
            case 20:
                return "";
            case 21:
                return "";
            case 22:
                return "";
            case 23:
                return "";
            case 24:
                return "";
            case 25:
                return "";
            // Any ordinal past 25 calls ThrowHelper.throwAssertionError, and null is returned only
            // if that call returns.
            default:
                ThrowHelper.throwAssertionError();
                return null;
        }
    }
}
