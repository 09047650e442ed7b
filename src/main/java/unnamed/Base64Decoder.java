/*
 * Decodes base64-style text over a 64-character alphabet given to the constructor into a
 * caller-supplied byte array, and returns the number of bytes written. The output array must be
 * large enough for the decoded data.
 */
package unnamed;

public final class Base64Decoder extends Base64Codec {
    public Base64Decoder(String name, String alphabetChars) {
        super(new Base64Alphabet(name, alphabetChars.toCharArray()), '=');
        int length = this.alphabet.chars.length;
        if (length != 64) {
            ThrowHelper.throwIllegalArgument();
            throw null;
        }
    }

    public final int decode(byte[] output, CharSequence input) throws DecodingException {
        CharSequence key = stripPadding(input);
        // Padding is stripped before the length check. The check accepts only remainders modulo
        // blockSize that validLengths marks true.
        if (!this.alphabet.validLengths[key.length() % this.alphabet.blockSize]) {
            throw new DecodingException(AdapterRegistry.buildMessage(key.length(), "Invalid input length "));
        }
        int charIndex = 0;
        int byteCount = 0;
        while (charIndex < key.length()) {
            // Each character adds six bits at offsets 18, 12, 6 and 0 of a 24-bit chunk. A final
            // group of two characters yields one byte, three yield two and four yield three.
            int chunk = (this.alphabet.decodeChar(key.charAt(charIndex)) << 18) | (this.alphabet.decodeChar(key.charAt(charIndex + 1)) << 12);
            output[byteCount++] = (byte) (chunk >>> 16);
            if (charIndex + 2 < key.length()) {
                chunk |= this.alphabet.decodeChar(key.charAt(charIndex + 2)) << 6;
                output[byteCount++] = (byte) ((chunk >>> 8) & 255);
                if (charIndex + 3 < key.length()) {
                    chunk |= this.alphabet.decodeChar(key.charAt(charIndex + 3));
                    output[byteCount++] = (byte) (chunk & 255);
                    charIndex += 4;
                } else {
                    charIndex += 3;
                }
            } else {
                charIndex += 2;
            }
        }
        return byteCount;
    }
}
