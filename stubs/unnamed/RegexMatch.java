// Stand-in for kotlin.text.MatcherMatchResult (internal to the Kotlin standard library) under the name the code uses:
// one match of a Regex over an input. PatternMatch is the same match under a second name.
package unnamed;

import java.util.regex.Matcher;

public class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public final TextRange range() {
        return new TextRange(this.matcher.start(), this.matcher.end() - 1);
    }

    public final String getValue() {
        return this.matcher.group();
    }

    public final String getKey() {
        return getValue();
    }

    public final SwitchableList groupValues() {
        return new SwitchableList(0, this);
    }

    public final SwitchableList groups() {
        return groupValues();
    }

    public final PatternMatch next() {
        int end = this.matcher.end();
        int nextIndex = end + (end == this.matcher.start() ? 1 : 0);
        if (nextIndex > this.input.length()) {
            return null;
        }
        Matcher next = this.matcher.pattern().matcher(this.input);
        return next.find(nextIndex) ? new PatternMatch(next, this.input) : null;
    }
}
