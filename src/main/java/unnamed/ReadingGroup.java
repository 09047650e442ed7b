package unnamed;

import java.util.List;

/**
 * A deinflected form: the part-of-speech flags it must match, the dictionary form, and the names of
 * the rules that led to it (first applied last).
 */
public final class ReadingGroup {
    public final int flags;
    public final String form;
    public final List reasons;
    public final String base;
    public final List ruleKeys;

    public ReadingGroup(int flags, String form, List reasons) {
        this.flags = flags;
        this.form = form;
        this.reasons = reasons;
        this.base = form;
        this.ruleKeys = reasons;
    }
}
