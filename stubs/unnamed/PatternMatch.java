// Stand-in for kotlin.text.MatcherMatchResult under a second name the code uses; see RegexMatch.
package unnamed;

import java.util.regex.Matcher;

public final class PatternMatch extends RegexMatch {
    public PatternMatch(Matcher matcher, CharSequence input) {
        super(matcher, input);
    }
}
