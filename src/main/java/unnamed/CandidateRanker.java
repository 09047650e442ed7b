package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Candidate filter by kind; kind 3 keeps the Commons candidates whose title names the language.
 */
public final class CandidateRanker implements Function1 {
    public final int kind;
    public final Object owner;
    public final String language;

    public CandidateRanker(int kind, Object owner, String language) {
        this.kind = kind;
        this.owner = owner;
        this.language = language;
    }

    @Override
    public final Object invoke(Object element) {
        String title = ((CommonsCandidate) element).title.toLowerCase(java.util.Locale.ROOT);
        return Boolean.valueOf(this.language.isEmpty() || title.contains(this.language.toLowerCase(java.util.Locale.ROOT)));
    }
}
