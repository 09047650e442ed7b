/*
 * A CharSequence over the public chars array: charAt and length read the array directly,
 * subSequence copies a range into a new String, and toString builds its String once and returns
 * that cached copy afterwards.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {

    public char[] chars;
    public String cachedString;

    public final char charAt(int i) {
        return this.chars[i];
    }

    public final int length() {
        return this.chars.length;
    }

    public final CharSequence subSequence(int i, int i2) {
        return new String(this.chars, i, i2 - i);
    }

    public final String toString() {
        if (this.cachedString == null) {
            this.cachedString = new String(this.chars);
        }
        return this.cachedString;
    }
}
