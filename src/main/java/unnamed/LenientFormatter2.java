/*
 * Builds a message by putting arguments into "%s" placeholders, tolerating null arguments,
 * toString failures and a count mismatch between arguments and placeholders.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatter2 {
    public static String format(String str, Object... objArr) {
        int i9 = 0;
        int i2 = 0;
        int length;
        // The first pass turns each argument into text in place, so an array passed directly as
        // objArr ends up holding Strings; null becomes "null".
        while (true) {
            length = objArr.length;
            if (i2 >= length) {
                break;
            }
            Object obj = objArr[i2];
            String name;
            if (obj == null) {
                name = "null";
            } else {
                try {
                    name = obj.toString();
                } catch (Exception e) {
                    // When toString throws, the value is named by its class and identity hash, a
                    // warning is logged, and "<name threw ExceptionClass>" is used instead of
                    // failing.
                    String str2 = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for " + str2, e);
                    name = "<" + str2 + " threw " + e.getClass().getName() + ">";
                }
            }
            objArr[i2] = name;
            i2++;
        }
        // The capacity allows about 16 characters per argument.
        StringBuilder sb = new StringBuilder(str.length() + length * 16);
        int i10 = 0;
        int length2;
        // Fills placeholders left to right until either the arguments or the placeholders run out;
        // a surplus "%s" stays as literal text, so format("%s + %s", 1) gives "1 + %s".
        while (true) {
            length2 = objArr.length;
            if (i9 >= length2) {
                break;
            }
            int indexOf = str.indexOf("%s", i10);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, i10, indexOf);
            sb.append(objArr[i9]);
            i9++;
            i10 = indexOf + 2;
        }
        sb.append(str, i10, str.length());
        // Leftover arguments are appended in brackets: format("x=%s", 1, 2) gives "x=1 [2]".
        if (i9 < length2) {
            sb.append(" [");
            sb.append(objArr[i9]);
            for (int i12 = i9 + 1; i12 < objArr.length; i12++) {
                sb.append(", ");
                sb.append(objArr[i12]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
