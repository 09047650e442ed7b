// Stand-in for kotlin.text.Regex (R8 name cs2): h = split(input, 0); static b = findAll(regex, input, 0), each match as it1.
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class cs2 {
    public final Regex regex;

    public cs2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public final List h(CharSequence input) {
        return this.regex.split(input, 0);
    }

    public static eg0 b(cs2 regex, CharSequence input) {
        return new eg0(5, regex.regex.findAll(input, 0), (Function1<MatchResult, it1>) it1::new);
    }
}
