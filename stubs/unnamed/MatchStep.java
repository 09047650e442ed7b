// Stand-in for the Kotlin standard library's function reference MatchResult::next (used by Regex.findAll) under the
// name the code uses.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MatchStep implements Function1 {
    public static final MatchStep NEXT = new MatchStep();

    @Override
    public final Object invoke(Object match) {
        return ((RegexMatch) match).next();
    }
}
