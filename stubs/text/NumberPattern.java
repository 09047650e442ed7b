// Stand-in for kotlin.text.Regex under the name the code imports: regex is the compiled pattern
// (Regex.nativePattern) that the inlined String.toFloatOrNull matches against.
package text;

import java.util.regex.Pattern;

public final class NumberPattern {
    public final Pattern regex;

    public NumberPattern(String pattern) {
        this.regex = Pattern.compile(pattern);
    }
}
