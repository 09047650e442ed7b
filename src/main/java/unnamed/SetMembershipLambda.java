package unnamed;

import java.util.Set;

/**
 * Sort key that puts words of the set after the others: whether a candidate's word is in it.
 */
public final class SetMembershipLambda implements ClickAction2 {
    public final int kind;
    public final Set set;

    public SetMembershipLambda(int kind, Set set) {
        this.kind = kind;
        this.set = set;
    }

    @Override
    public final Object transform(Object obj) {
        return Boolean.valueOf(this.set.contains(((CandidateEntry) obj).word));
    }
}
