/*
 * Builds a public-key pin string: "sha256/" followed by the standard Base64 encoding of the
 * SHA-256 digest of the certificate's DER-encoded public key. The digest is encoded by hand with a
 * lookup table. For a 32-byte digest the output buffer is (32+2)/3*4 = 44 bytes, the full-group
 * loop covers the first 30 bytes, and the last 2 bytes take the one-'=' branch.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Objects;

public abstract class PinComputer {
    public static String sha256Pin(X509Certificate cert) throws NoSuchAlgorithmException {
        StringBuilder builder = new StringBuilder("sha256/");
        ByteSource empty = ByteSource.EMPTY;
        byte[] encoded = cert.getPublicKey().getEncoded();
        int length = encoded.length;
        ByteBounds.checkOffsetAndCount(encoded.length, 0L, length);
        int offset = 0;
        byte[] keyBytes;
        // The digest is computed over a copy of the encoded key, and the length of that copy is
        // passed to update.
        ByteSource key = new ByteSource(keyBytes = ArrayCopies.copyOfRange(0, encoded, length));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(keyBytes, 0, key.size());
        byte[] hash = digest.digest();
        new ByteSource(Objects.requireNonNull(hash));
        byte[] alphabet = Base64Tables.BASE64;
        // Every started 3-byte group takes 4 output characters, so the length rounds up to a
        // multiple of 4.
        byte[] out = new byte[(hash.length + 2) / 3 * 4];
        int end = hash.length - hash.length % 3;
        int index = 0;
        // Base64: every 3 input bytes become 4 output characters
        while (offset < end) {
            byte first = hash[offset];
            byte second = hash[offset + 1];
            byte third = hash[offset + 2];
            offset += 3;
            // Masking with 0xff before shifting right stops negative bytes from sign-extending
            // into the 6-bit index.
            out[index] = alphabet[(first & 0xff) >> 2];
            out[index + 1] = alphabet[(first & 3) << 4 | (second & 0xff) >> 4];
            out[index + 2] = alphabet[(second & 0xf) << 2 | (third & 0xff) >> 6];
            out[index + 3] = alphabet[third & 0x3f];
            index += 4;
        }
        // trailing 1 or 2 bytes are padded with '='
        int remainder = hash.length - end;
        // A remainder of 0 writes nothing more. A remainder of 2 gives 18 bits, which make three
        // characters plus one '='. A remainder of 1 gives two characters plus two '='.
        if (remainder != 1) {
            if (remainder == 2) {
                byte first = hash[offset];
                byte second = hash[offset + 1];
                out[index] = alphabet[(first & 0xff) >> 2];
                out[index + 1] = alphabet[(first & 3) << 4 | (second & 0xff) >> 4];
                out[index + 2] = alphabet[(second & 0xf) << 2];
                out[index + 3] = 61;
            }
        } else {
            byte first = hash[offset];
            out[index] = alphabet[(first & 0xff) >> 2];
            out[index + 1] = alphabet[(first & 3) << 4];
            out[index + 2] = 61;
            out[index + 3] = 61;
        }
        // Every Base64 output byte is ASCII, so decoding as UTF-8 maps each byte to one character.
        return builder.append(new String(out, TextCharsets.UTF_8)).toString();
    }
}
