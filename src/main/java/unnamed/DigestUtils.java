/*
 * Computes one SHA-256 fingerprint for a list of catalog files. The files are sorted, each adds a
 * "path:hash" line in UTF-8, and the digest is returned as lowercase hex.
 */
package unnamed;

import kotlin.text.Charsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class DigestUtils {
    public static String computeDigest(List<CatalogFile> list) {
        try {
            list.getClass();
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            // Sorting first makes the result independent of the input list's order, and an empty
            // list still yields the digest of no input.
            for (CatalogFile file : (List<CatalogFile>) CollectionUtils.sortedWith(list, new IndexKeySelector(6))) {
                String str = file.path;
                String str2 = file.sha256;
                Locale locale = Locale.ROOT;
                // Lowercasing with Locale.ROOT makes hashes that differ only in letter case
                // produce the same digest.
                byte[] bytes = (str + ":" + CommonHelpers.toLowerCaseLocale(locale, str2, locale) + "\n").getBytes(Charsets.UTF_8);
                bytes.getClass();
                instance.update(bytes);
            }
            byte[] digest = instance.digest();
            digest.getClass();
            // Lowercase hex encoding of the digest
            StringBuilder builder = new StringBuilder();
            builder.append((CharSequence) "");
            int count = 0;
            for (byte b : digest) {
                if (++count > 1) {
                    builder.append((CharSequence) "");
                }
                // %02x on a Byte prints its unsigned value, so byte -1 becomes "ff" and 10 becomes
                // "0a"; 32 bytes give 64 characters.
                builder.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            builder.append((CharSequence) "");
            return builder.toString();
        } catch (Throwable th) {
            // Lets the checked exception from getInstance leave the method without a throws
            // clause.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
