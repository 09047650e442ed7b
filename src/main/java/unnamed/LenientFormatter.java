/*
 * Substitutes arguments into the template's %s placeholders left to right without failing on a bad
 * argument. It first turns every argument into a string, then walks the template, then appends any
 * leftover arguments.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatter {
    public static String format(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String objectToString = ConcatHelpers.concatThree(arg.getClass().getName(), "@",
                            Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    text = SessionStateNames.concatFive("<", objectToString, " threw ", e.getClass().getName(), ">");
                }
            }
            // Writes back into args, so a caller passing an explicit array finds its elements
            // replaced by strings.
            args[i] = text;
        }
        int i = template.length();
        int j = args.length * 16;
        // Reserves 16 characters per argument on top of the template length; the builder grows if
        // that is short.
        StringBuilder sb = new StringBuilder(i + j);
        int templateStart = 0;
        int i2 = 0;
        // Example: a%sb%s with 1, 2, 3 fills both placeholders to give a1b2 and leaves 3 for the
        // bracket step, ending as a1b2 [3]; extra placeholders stay literal, so %s %s with x gives
        // x %s.
        while (i2 < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == (-1)) {
                break;
            }
            sb.append(template, templateStart, placeholderStart);
            sb.append(args[i2]);
            templateStart = placeholderStart + 2;
            i2++;
        }
        sb.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in brackets
        if (i2 < args.length) {
            sb.append(" [");
            sb.append(args[i2]);
            for (int i3 = i2 + 1; i3 < args.length; i3++) {
                sb.append(", ");
                sb.append(args[i3]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
