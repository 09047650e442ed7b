// Stands in for kotlin.text.Charsets (R8 name b10): a = UTF_8.
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class b10 {
    public static final Charset a = Charsets.UTF_8;
}
