// Stand-in for kotlin.text.Charsets under the name the code uses; the field is the real Charsets.UTF_8.
package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class CharsetHolder {
    public static final Charset charset = Charsets.UTF_8;
    public static final Charset DEFAULT = charset;
}
