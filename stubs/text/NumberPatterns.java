// Stand-in for kotlin.text.ScreenFloatingPointRegex (private in kotlin-stdlib) under the name the code
// imports: FLOAT_VALUE screens a string before Float.parseFloat, as String.toFloatOrNull does. The
// pattern is the grammar of Double.valueOf(String).
package text;

public final class NumberPatterns {
    public static final NumberPattern FLOAT_VALUE;

    static {
        String digits = "(\\p{Digit}+)";
        String hexDigits = "(\\p{XDigit}+)";
        String exp = "[eE][+-]?" + digits;
        String hexString = "(0[xX]" + hexDigits + "(\\.)?)|" + "(0[xX]" + hexDigits + "?(\\.)" + hexDigits + ")";
        String number = "(" + digits + "(\\.)?(" + digits + "?)(" + exp + ")?)|"
                + "(\\.(" + digits + ")(" + exp + ")?)|"
                + "((" + hexString + ")[pP][+-]?" + digits + ")";
        FLOAT_VALUE = new NumberPattern("[\\x00-\\x20]*[+-]?(NaN|Infinity|((" + number + ")[fFdD]?))[\\x00-\\x20]*");
    }
}
