/*
 * String helpers: fixed concatenations of numbers into message parts, a null-or-empty check, and a
 * lenient %s formatter that does not fail when an argument's toString throws.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Messages {
    // Joins the two numbers between the three parts of a message.
    public static String format(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    public static String withValue(int value, String prefix) {
        // Appends the number straight after the prefix, e.g. withValue(5, "n=") gives "n=5".
        return prefix + value;
    }

    public static String lenientFormat(String template, Object... args) {
        // The first pass replaces every argument with its string form in place, so an array passed
        // by the caller is changed.
        int i = 0;
        while (true) {
            int length = args.length;
            if (i >= length) {
                break;
            }
            Object obj = args[i];
            String str;
            if (obj == null) {
                str = "null";
            } else {
                try {
                    str = obj.toString();
                } catch (Exception e) {
                    // A throwing toString is replaced by the class name and identity hash, logged
                    // as a warning, and shown as a bracketed note naming the exception.
                    String objectDescription = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectDescription), e);
                    str = "<" + objectDescription + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = str;
            i++;
        }
        int templateLength = template.length();
        // Capacity allows about 16 characters per argument plus the template length.
        StringBuilder sb = new StringBuilder(args.length * 16 + templateLength);
        int start = 0;
        int argIndex = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (argIndex >= argCount) {
                break;
            }
            // Each %s takes the next argument in order; the loop stops when arguments run out or
            // no placeholder remains, and later %s stay literal.
            int placeholderStart = template.indexOf("%s", start);
            if (placeholderStart == -1) {
                break;
            }
            sb.append(template, start, placeholderStart);
            sb.append(args[argIndex]);
            start = placeholderStart + 2;
            argIndex++;
        }
        sb.append(template, start, template.length());
        // Leftover arguments are appended in square brackets, e.g. lenientFormat("a%s", 1, 2)
        // gives "a1 [2]".
        if (argIndex < argCount) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int j = argIndex + 1; j < args.length; j++) {
                sb.append(", ");
                sb.append(args[j]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
