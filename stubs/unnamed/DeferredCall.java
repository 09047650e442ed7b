// Stand-in for the Kotlin standard library's lambda in Regex.findAll (kind 11: { regex.find(input, 0) }) under the
// name the code uses.
package unnamed;

import java.util.regex.Matcher;
import kotlin.jvm.functions.Function0;

public final class DeferredCall implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredCall(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        String input = (String) this.second;
        Matcher matcher = ((RegexPattern) this.first).pattern.matcher(input);
        return matcher.find(0) ? new PatternMatch(matcher, input) : null;
    }
}
