/*
 * Wraps a compiled java.util.regex.Pattern and provides find, anchored and whole-input matching,
 * string and callback replacement, and splitting, all on that one pattern.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A wrapper over the corresponding Java class.
 *
 * Represents an immutable regular expression, and provides various methods for searching, matching, and replacing
 * in a character sequence.
 */
public final class RegexPattern implements Serializable {
    public final Pattern pattern;

    /**
     * Compiles with case-insensitive, Unicode-aware matching; mask plays no part.
     */
    public RegexPattern(String regex, int mask) {
        Pattern compiled = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        this.pattern = compiled;
    }

    public static GeneratedSequence findAll(RegexPattern regex, String input) {
        if (input.length() < 0) {
            throw new IndexOutOfBoundsException(TextBuilders.surround(0, "Start index out of bounds: ", ", input length: ")
                    .append(input.length()).toString());
        }
        // No matching happens here; the result is a GeneratedSequence built from a DeferredCall
        // over regex and input and MatchStep.NEXT.
        DeferredCall first = new DeferredCall(11, regex, input);
        MatchStep next = MatchStep.NEXT;
        return new GeneratedSequence(3, first, next);
    }

    public final boolean containsMatch(String input) {
        return this.pattern.matcher(input).find();
    }

    public final PatternMatch matchAt(int start, String input) {
        // The match must start exactly at start. Transparent bounds let lookarounds see text
        // before start, and non-anchoring bounds stop ^ from matching there. Example: "b" at start
        // 1 in "abc" matches, but at start 0 it gives null. A start outside 0 to length makes
        // region throw IndexOutOfBoundsException.
        Matcher matcher = this.pattern.matcher(input).useAnchoringBounds(false).useTransparentBounds(true).region(start, input.length());
        return matcher.lookingAt() ? new PatternMatch(matcher, input) : null;
    }

    public final PatternMatch matchEntire(CharSequence input) {
        Matcher matcher = this.pattern.matcher(input);
        // Succeeds only if the whole input matches; a match of only a prefix gives null.
        return matcher.matches() ? new PatternMatch(matcher, input) : null;
    }

    public final boolean matches2(CharSequence input) {
        return this.pattern.matcher(input).matches();
    }

    public final String replaceAll2(String input, String replacement) {
        String replaced = this.pattern.matcher(input).replaceAll(replacement);
        return replaced;
    }

    /**
     * Builds the result from the text between matches plus the transformer's output for each
     * match. Example: \d+ on "a12b3" with a transformer returning "#" gives "a#b#". Start moves to
     * the match's last index + 1, and the loop stops once start reaches the end.
     */
    public final String replaceWith(String input, Transformer transformer) {
        Matcher matcher = this.pattern.matcher(input);
        PatternMatch match;
        if (matcher.find(0)) {
            match = new PatternMatch(matcher, input);
        }
        else {
            match = null;
        }

        // With no match the input is returned unchanged.
        if (match == null) {
            return input.toString();
        }

        int length = input.length();
        StringBuilder builder = new StringBuilder(length);
        int start = 0;
        do {
            builder.append(input, start, match.range().first);
            builder.append((CharSequence) transformer.transform(match));
            start = match.range().last + 1;
            match = match.next();
        }
        while ((start < length) && (match != null));

        // Text after the last match is appended once the loop ends.
        if (start < length) {
            builder.append(input, start, length);
        }

        return builder.toString();
    }

    public final String apply(String input, Transformer transformer) {
        return replaceWith(input, transformer);
    }

    /**
     * Unlike String.split, empty pieces are kept, trailing ones included. For example, "," on
     * "a,,b," gives ["a", "", "b", ""]. With no match at all, the result is a one-element list
     * holding the input.
     */
    public final List split(String input) {
        Matcher matcher = this.pattern.matcher(input);
        if (!matcher.find()) {
            return ListBuilders.single(input.toString());
        }

        ArrayList parts = new ArrayList(10);
        int start = 0;
        do {
            parts.add(input.subSequence(start, matcher.start()).toString());
            start = matcher.end();
        }
        while (matcher.find());

        parts.add(input.subSequence(start, input.length()).toString());
        return parts;
    }

    @Override
    public final String toString() {
        String text = this.pattern.toString();
        return text;
    }

    /**
     * Compiles with default flags, so matching is case-sensitive.
     */
    public RegexPattern(String regex) {
        super();
        Pattern compiled = Pattern.compile(regex);
        this.pattern = compiled;
    }
}
