/*
 * Alternates the characters of two strings, taking the first string's character before the
 * second's; for example "ace" and "bd" give "abcde".
 */
package unnamed;

public abstract class StringInterleaver {

    public static String interleave(String str, String str2) {
        int diff = str.length() - str2.length();
        // Accepted only when the first string is as long as the second or one character longer;
        // any other gap goes to throwIllegalArgument.
        if (diff >= 0 && diff <= 1) {
            StringBuilder sb = new StringBuilder(str.length() + str2.length());
            for (int i = 0; i < str.length(); i++) {
                sb.append(str.charAt(i));
                if (str2.length() > i) {
                    sb.append(str2.charAt(i));
                }
            }
            String sb2 = sb.toString();
            return sb2;
        }
        OperationHelper.throwIllegalArgument("Invalid input received");
        return null;
    }
}
